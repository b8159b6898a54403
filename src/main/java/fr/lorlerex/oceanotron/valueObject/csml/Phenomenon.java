/*
 * Describes one observed quantity by short name, description, authority and standard name. The
 * standard name is the key used both in feature record maps and in composite phenomenon maps.
 * CompositePhenomenon extends this class to group several quantities and overrides
 * getPhenomenonsAsMap, so callers can treat both kinds alike.
 */
package fr.lorlerex.oceanotron.valueObject.csml;

import fr.lorlerex.oceanotron.valueObject.utils.CodeVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Phenomenon implements Serializable {

	private static final long serialVersionUID = -2326717310929955116L;

	private String shortName;

	private String description;
	
	private String authority;

	private String standardName;

	public Phenomenon() {
		super();
	}
	
	public Phenomenon(
			final String shortName,
			final String description,
			final String authority,
			final String standardName) {
		
		super();
		
		this.shortName = shortName;
		this.description = description;
		this.authority = authority;
		this.standardName = standardName;
	}
	
	/**
	 * Copies the four field references. otherBean must not be null.
	 */
	public Phenomenon(Phenomenon otherBean) {
		this(otherBean.getShortName(), 
			otherBean.getDescription(), 
			otherBean.getAuthority(),
			otherBean.getStandardName());

	}
	
	public void copy (final Phenomenon otherBean) {
		if (otherBean != null) {
			setShortName(otherBean.getShortName());
			setDescription(otherBean.getDescription());
			setAuthority(otherBean.getAuthority());
			setStandardName(otherBean.getStandardName());
		}
	}

	/**
	 * Returns a new one-entry map from standardName to this object, so adding to the map does not
	 * change this phenomenon. A null standardName becomes a null key.
	 */
	public Map<String, Phenomenon> getPhenomenonsAsMap () {
		Map<String, Phenomenon> map = new HashMap<String, Phenomenon> ();
		map.put(this.standardName, this);
		return map;
	}

	@Override
	public Phenomenon clone () {
		Phenomenon cpy = new Phenomenon(
			new String(this.getShortName()), 
			new String(this.getDescription()), 
			new String(this.getAuthority()), 
			new String(this.getStandardName()));
		return cpy;
	}
	
	
	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public String getStandardName() {
		return standardName;
	}
	
	public void setStandardName(String standardName) {
		this.standardName = standardName;
	}
	
	/**
	 * The lookup goes through CodeVO using the short name, not the standard name.
	 */
	public String getRecordValueCodeVO() {
		return CodeVO.getRecordValueCriteriaName(getShortName());
	}
}
