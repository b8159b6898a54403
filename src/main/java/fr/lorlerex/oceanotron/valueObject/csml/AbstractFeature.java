/*
 * Base value object for a feature: identity and descriptive fields, an ordered map of optional
 * metadata, records of measures keyed by phenomenon standard name, and the phenomenon that
 * describes those records. The phenomenon is either a single Phenomenon or a CompositePhenomenon
 * grouping several, and setMeasures keeps it in step with the record map by merging each new
 * phenomenon in through PhenomenonHelper.persistPhenomenon. The copy constructor and copy share
 * the other bean's maps and phenomenon instead of duplicating them. clean detaches every measure
 * from its record and leaves the record map null.
 */
package fr.lorlerex.oceanotron.valueObject.csml;

import fr.lorlerex.oceanotron.valueObject.ocsml.MeasureVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.RecordVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class AbstractFeature implements Serializable {

	private static final long serialVersionUID = 8952465506646771679L;
	
	private String id;

	private String name;

	private Class valueClass;

	private String description;

	private String platformCode;

	/**
	 * Created by the no-argument constructor as a LinkedHashMap, so entries keep the order in
	 * which they were added.
	 */
	private Map<String, String> optionalMetadataMap;

	
	/**
	 * Keyed by phenomenon standard name. setMeasures stores records under that key, and
	 * getMeasures and getUnitOfMeasure look them up by it.
	 */
	private Map<String, RecordVO> recordVOs; 
	
	/**
	 * A single Phenomenon, a CompositePhenomenon, or null when no measures have been set.
	 */
	private Phenomenon phenomenon;
	
	

	public AbstractFeature() {
		super();
		// Only this constructor creates the metadata and record maps. The other constructors take the
		// caller's maps as given, and the add methods and setMeasures need them to be non-null.
		optionalMetadataMap = new LinkedHashMap<String, String>();
		recordVOs = new HashMap<String, RecordVO>();
	}
	
	
	public AbstractFeature(
		String id, 
		String name, 
		Class valueClass, 
		String description, 
		String platformCode, 
		Map<String, String> optionalMetadataMap, 
		Map<String, RecordVO> recordVOs, 
		Phenomenon phenomenon) {
		super();
		this.id = id;
		this.name = name;
		this.valueClass = valueClass;
		this.description = description;
		this.platformCode = platformCode;
		this.optionalMetadataMap = optionalMetadataMap;
		this.recordVOs = recordVOs;
		this.phenomenon = phenomenon;
	}

	/**
	 * The copy is shallow, so later edits to the maps through either bean show in both. otherBean
	 * must not be null.
	 */
	public AbstractFeature(AbstractFeature otherBean) {
		this(
			otherBean.getId(), 
			otherBean.getName(), 
			otherBean.getValueClass(), 
			otherBean.getDescription(), 
			otherBean.getPlatformCode(), 
			otherBean.getOptionalMetadataMap(), 
			otherBean.getRecordVOs(), 
			otherBean.getPhenomenon());
	}

	/**
	 * Each measure loses its link to its record and each record loses its measure list before the
	 * map itself is dropped. A second call does nothing, because the map is then null.
	 */
	public void clean() {
		
		if (recordVOs!=null) {
			for (RecordVO rec : recordVOs.values()) {
				for (MeasureVO mes : rec.getMeasureVOs()) {
					mes.setRecordVO(null); 
					mes = null;
				}
				rec.setMeasureVOs(null);
				rec = null;
			}
			recordVOs = null;
		}
	}

	/**
	 * Shares references exactly as the copy constructor does. A null otherBean leaves this bean
	 * unchanged.
	 */
	public void copy(AbstractFeature otherBean) {
		
		if (otherBean != null) {
			setId(otherBean.getId());
			setName(otherBean.getName());
			setValueClass(otherBean.getValueClass());
			setDescription(otherBean.getDescription());
			setPlatformCode(otherBean.getPlatformCode());
			setOptionalMetadataMap(otherBean.getOptionalMetadataMap());
			setRecordVOs(otherBean.getRecordVOs());
			setPhenomenon(otherBean.getPhenomenon());
		}
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Class getValueClass() {
		return valueClass;
	}

	public void setValueClass(Class valueClass) {
		this.valueClass = valueClass;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPlatformCode() {
		return platformCode;
	}

	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}

	public Map<String, String> getOptionalMetadataMap() {
		return optionalMetadataMap;
	}

	protected void setOptionalMetadataMap(Map<String, String> optionalMetadataMap) {
		this.optionalMetadataMap = optionalMetadataMap;
	}

	/**
	 * Needs a non-null map. A key that is already present has its value replaced.
	 */
	public void addToOptionalMetadataMap(String key, String value) {
		this.optionalMetadataMap.put(key, value);
	}
	
	public void putAllToOptionalMetadataMap(Map<String, String> optionalMetadata) {
		this.optionalMetadataMap.putAll(optionalMetadata);
	}

	public Map<String, RecordVO> getRecordVOs() {
		return recordVOs;
	}

	public void setRecordVOs(Map<String, RecordVO> recordVOs) {
		this.recordVOs = recordVOs;
	}

	/**
	 * A single phenomenon gives a new one-entry map, a composite gives its own live inner map, and
	 * no phenomenon gives a new empty map.
	 */
	public Map<String, Phenomenon> getPhenomenonsAsMap() {
		if (phenomenon != null) {
			return phenomenon.getPhenomenonsAsMap();
		} else {
			return new HashMap<String, Phenomenon>();
		}
	}
	
	public Phenomenon getPhenomenon() {
		return phenomenon;
	}
	
	public void setPhenomenon(Phenomenon phenomenon) {
		this.phenomenon = phenomenon;
	}
	
	@Deprecated
	public Phenomenon getParameter() {
		return getPhenomenon();
	}
	
	/**
	 * Builds a new map from each record's standard name to that record's unit. An empty record map
	 * gives an empty result.
	 */
	public Map<String, String> getUnitsOfMeasure() {
		Set<Entry<String, RecordVO>> entrySet = recordVOs.entrySet();

		Map<String, String> units = new HashMap<String, String>();
		
		for(Entry<String, RecordVO> entry : entrySet){
			String standardName = entry.getKey();
			String unitOfMeasure = entry.getValue().getRecordMetadataVO().getUnitsOfMeasure();
			units.put(standardName, unitOfMeasure);
		}
		return units;
	}

	/**
	 * An unknown standard name raises IllegalArgumentException naming the feature, rather than
	 * returning null.
	 */
	public String getUnitOfMeasure(String standardName) {
		if (! recordVOs.containsKey(standardName)){
			throw new IllegalArgumentException("phenomenon "+standardName+" does not exist in the feature "+getName());
		}
		RecordVO recordVO = recordVOs.get(standardName);
		return recordVO.getRecordMetadataVO().getUnitsOfMeasure();
	}
	
	public RecordVO getMeasures(String standardName) {
		if (! recordVOs.containsKey(standardName)){
			throw new IllegalArgumentException("phenomenon "+standardName+"  does not exist in the feature "+getName());
		}
		return recordVOs.get(standardName);
	}
	
	/**
	 * Returns true when a record under that standard name was replaced, and false when the name
	 * was new.
	 */
	public boolean setMeasures(Phenomenon phenomenon, RecordVO measuresList) {
		
		// The phenomenon is merged in before the record is stored. For example, a feature holding
		// only "temperature" that gets "salinity" becomes a composite of both, while adding
		// "temperature" again replaces the old one.
		PhenomenonHelper.persistPhenomenon(this, phenomenon);
		
		if (recordVOs.put(phenomenon.getStandardName(), measuresList) == null) {
			return false;
		} else {
			return true;
		}
	
	}
}
