package fr.lorlerex.oceanotron.valueObject.csml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Phenomenon made of sub-phenomena keyed by standard name. dimension is stored separately, so code
 * that changes the map sets it itself.
 */
public class CompositePhenomenon extends Phenomenon implements Serializable {
	
	private static final long serialVersionUID = -1717411031117252126L;
	
	private Integer dimension;
	
	private Map<String, Phenomenon> phenomenons;
	
	public CompositePhenomenon() {
		super();
	}

	public CompositePhenomenon(
			final String shortName,
			final String description,
			final String authority,
			final String standardName,
			final Integer dimension,
			final Map<String, Phenomenon> phenomenons) {
		
		super(shortName, description, authority, standardName);
		
		this.dimension = dimension;
		this.phenomenons = phenomenons;
	}
	
	/**
	 * Shares the other bean's map rather than copying it.
	 */
	public CompositePhenomenon(CompositePhenomenon otherBean) {
		this(otherBean.getShortName(), 
			otherBean.getDescription(), 
			otherBean.getAuthority(),
			otherBean.getStandardName(),
			otherBean.getDimension(),
			otherBean.getPhenomenons());

	}
	
	/**
	 * dimension is the map size: three entries give 3. A null map throws.
	 */
	public CompositePhenomenon(Map<String, Phenomenon> phenomenons) {
		super();
		this.dimension = phenomenons.size();
		this.phenomenons = phenomenons;
	}
	
	public void copy (CompositePhenomenon otherBean) {
		if (otherBean != null) {
			setShortName(otherBean.getShortName());
			setDescription(otherBean.getDescription());
			setAuthority(otherBean.getAuthority());
			setStandardName(otherBean.getStandardName());
			setDimension(otherBean.getDimension());
			// Goes through getPhenomenonsAsMap, so the source map is shared, and a null source map
			// is first replaced by a fresh empty map that both then share.
			setPhenomenons(otherBean.getPhenomenonsAsMap());
		}
	}
	
	
	/**
	 * Copies the entries into a new HashMap but shares the sub-phenomenon objects. All four names
	 * and the dimension must be non-null.
	 */
	@Override
	public CompositePhenomenon clone () {
		Map<String, Phenomenon> newmap = new HashMap<String, Phenomenon>();
		for (Entry<String, Phenomenon> oldmap_entry : phenomenons.entrySet()) {
			newmap.put(oldmap_entry.getKey(), oldmap_entry.getValue());
		}
		CompositePhenomenon cpy = new CompositePhenomenon(
			new String(this.getShortName()), 
			new String(this.getDescription()), 
			new String(this.getAuthority()), 
			new String(this.getStandardName()), 
			new Integer(this.getDimension()),
			newmap);
		return cpy;
	}
	
	
	
	public Integer getDimension() {
		return dimension;
	}

	public void setDimension(Integer dimension) {
		this.dimension = dimension;
	}
	
	
	@Override
	public Map<String, Phenomenon> getPhenomenonsAsMap() {
		// The map, empty or not, is returned live, and PhenomenonHelper edits it in place. A null
		// map is first replaced by a new empty map, which is kept, so additions reach this composite.
		if (phenomenons == null) {
			this.phenomenons = new HashMap<String, Phenomenon>();
		}
		return this.phenomenons;
	}
	
	public Map<String, Phenomenon> getPhenomenons() {
		return phenomenons;
	}

	public void setPhenomenons(Map<String, Phenomenon> phenomenons) {
		this.phenomenons = phenomenons;
	}
	
	/**
	 * Keys already present keep their phenomenon. dimension is recounted from the map.
	 */
	public void addPhenomenons(Map<String, Phenomenon> phenomenons) {
		for (String standardName : phenomenons.keySet()) {
			if (! this.phenomenons.containsKey(standardName)) {
				this.phenomenons.put(standardName, phenomenons.get(standardName));
			}
		}
		this.dimension = this.phenomenons.size();
	}
	
	public Phenomenon getPhenomenon (String standardName) {
		if (! phenomenons.containsKey(standardName)) {
			throw new IllegalArgumentException("phenomenon "+standardName+" does not exist");
		}
		return phenomenons.get(standardName);
	}
	
	public List<String> getPhenomenonsStandardName() {
		return new ArrayList<String>(phenomenons.keySet());
	}	
}
