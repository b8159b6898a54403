package fr.lorlerex.oceanotron.valueObject.ocsml;

import fr.lorlerex.oceanotron.valueObject.csml.AbstractFeature;
import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geotoolkit.referencing.crs.DefaultVerticalCRS;
import org.joda.time.DateTime;
import org.opengis.geometry.DirectPosition;

/**
 * represents a profile feature: measures at several Z values for one location and time
 * 
 *
 */
public class OceanotronProfileFeatureVO extends AbstractFeature implements Serializable {

	/**
	 * Every RecordVO in getRecordVOs keeps its measures in the same order as zValues. The measure
	 * at index i of each record was taken at the depth at index i. The methods below find a z's
	 * index once and apply it to every record and to zValues.
	 */
	private static final long serialVersionUID = 438191524992147700L;

	/**
	 * defines the X and Y of the point
	 */
	private DirectPosition location;

	/**
	 * defines the time of the point as a <code>DateTime</code>
	 */
	private DateTime time;
	
	/**
	 * contains the Z values under which all the parameters are measured
	 */
	private RecordVO zValues;
	
	/**
	 * defines the vertical CRS of the Z values
	 */
	private DefaultVerticalCRS zCoordinateReferenceSystem;

	public OceanotronProfileFeatureVO() {
		super();
	}

	public OceanotronProfileFeatureVO(String id,
										String name,
										Class valueClass,
										String description, 
										String platformCode, 
										Map<String, String> optionalMetadataMap,
										Map<String, RecordVO> recordVOs, 
										Phenomenon phenomenon,
										DirectPosition location, 
										DateTime time,
										RecordVO zValues,
										DefaultVerticalCRS zCoordinateReferenceSystem) {
		super(id, name, valueClass, description, platformCode, optionalMetadataMap, recordVOs, phenomenon);
		this.location = location;
		this.time = time;
		this.zValues = zValues;
		this.zCoordinateReferenceSystem = zCoordinateReferenceSystem;
	}

	public OceanotronProfileFeatureVO(OceanotronProfileFeatureVO otherBean) {
		this(otherBean.getId(), otherBean.getName(), otherBean.getValueClass(), otherBean.getDescription(), otherBean.getPlatformCode(), otherBean.getOptionalMetadataMap(),
				otherBean.getRecordVOs(), otherBean.getPhenomenon(), otherBean.getLocation(), otherBean.getTime(), otherBean.getZValues(),
				otherBean.getZCoordinateReferenceSystem());
	}
	
	/**
	 * Clears location, time and z values after the parent's reset; the vertical CRS is kept.
	 */
	@Override
	public void clean(){
		super.clean();
		this.zValues = null;
		this.time = null;
		this.location = null;
	}

	public void copy(OceanotronProfileFeatureVO otherBean){
		if (otherBean != null){
			this.setId(otherBean.getId());
			this.setName(otherBean.getName());
			this.setValueClass(otherBean.getValueClass());
			this.setDescription(otherBean.getDescription());
			this.setPlatformCode(otherBean.getPlatformCode());
			this.setOptionalMetadataMap(otherBean.getOptionalMetadataMap());
			this.setRecordVOs(otherBean.getRecordVOs());
			this.setPhenomenon(otherBean.getPhenomenon());
			this.setLocation(otherBean.getLocation());
			this.setTime(otherBean.getTime());
			this.setZValues(otherBean.getZValues());
			this.setZCoordinateReferenceSystem(otherBean.getZCoordinateReferenceSystem());
		}
	}

	public DirectPosition getLocation() {
		return location;
	}

	public void setLocation(DirectPosition location) {
		this.location = location;
	}

	public DateTime getTime() {
		return time;
	}

	public void setTime(DateTime time) {
		this.time = time;
	}

	public RecordVO getZValues() {
		return zValues;
	}

	public void setZValues(RecordVO zValues) {
		this.zValues = zValues;
	}

	public DefaultVerticalCRS getZCoordinateReferenceSystem() {
		return zCoordinateReferenceSystem;
	}

	public void setZCoordinateReferenceSystem(
			DefaultVerticalCRS zCoordinateReferenceSystem) {
		this.zCoordinateReferenceSystem = zCoordinateReferenceSystem;
	}

	/**
	 * gets a map containing all the measures at a certain zValue in the parental records.
	 * 
	 * @param zValue the zValue to find
	 * @return a map containing all the measures, indexed by parameter name
	 * @throws IllegalArgumentException if the value was not found in this feature
	 */
	public Map<String, MeasureVO> getMeasuresByZValue(Double zValue) {
		// check for zValue's presence
		List<Double> values = zValuesToList();
		// Lookup relies on Double.equals, which compares bit patterns. So 0.0 does not match -0.0,
		// NaN matches NaN, and a computed depth must be exactly equal to be found.
		if(!values.contains(zValue))
			throw new IllegalArgumentException("zValue "+zValue+" inexistante dans la feature "+this.getName());
		int index = values.indexOf(zValue);
		// gather the measures at index index
		Map<String, MeasureVO> measures = new HashMap<String, MeasureVO>();
		for(Map.Entry<String, RecordVO> entry : getRecordVOs().entrySet()) {
			String standardName = entry.getKey();
			List<MeasureVO> measureVOs = entry.getValue().getMeasureVOs();
			// Each record must hold at least as many measures as zValues; a shorter record throws
			// IndexOutOfBoundsException here.
			MeasureVO measureVO = measureVOs.get(index);
			measures.put(standardName, measureVO);
		}
		return measures;
	}

	/**
	 * Replace or add a set of measures at a certain zValue within the recordVO
	 * 
	 * @param zValue the zValue at which to add or replace
	 * @param measuresMap the measures to add or replace
	 * @return true if successful
	 */
	public boolean setMeasuresByZValue(MeasureVO zValue, Map<String, MeasureVO> measuresMap) {
		// check for zValue's presence
		List<Double> values = zValuesToList();
		// The value must be a Double equal to an existing one to be replaced. An Integer 5 does
		// not equal Double 5.0 and is appended as a new level.
		int index = values.indexOf(zValue.getValue());//this will be -1 if not found, the index otherwise
		// A new z is appended to zValues and each record gets its measure appended too, so all
		// lists grow by one at the same index. New levels are not sorted into depth order.
		if(index == -1)
			zValues.getMeasureVOs().add(zValue);//at the end, along with the ones of the same kind
		else
			zValues.getMeasureVOs().set(index, zValue);//replace
		for(Map.Entry<String, RecordVO> entry : getRecordVOs().entrySet()) {
			String standardName = entry.getKey();
			List<MeasureVO> measureVOs = entry.getValue().getMeasureVOs();
			if(index == -1)// add the measures
				measureVOs.add(measuresMap.get(standardName));
			else// replace the measures
				measureVOs.set(index, measuresMap.get(standardName));
		}
		return true;
	}

	/**
	 * method used to remove all the measures of a certain zValue
	 * 
	 * @param zValue the zValue to remove
	 * @return true if the zValue was found and successfully removed
	 * @throws IllegalArgumentException if the zValue was not found in this feature
	 */
	public boolean removeMeasuresByZValue(Double zValue)
	{
		// check for zValue's presence
		List<Double> values = zValuesToList();
		if(!values.contains(zValue))
			throw new IllegalArgumentException("zValue "+zValue+" inexistante dans la feature "+this.getName());
		int index = values.indexOf(zValue);
		// The same index is removed from every record and then from zValues, so deeper levels
		// shift down by one together.
		for(Map.Entry<String, RecordVO> entry : getRecordVOs().entrySet()) {
			List<MeasureVO> measureVOs = entry.getValue().getMeasureVOs();
			measureVOs.remove(index);
		}
		zValues.getMeasureVOs().remove(index);
		return true;
	}


	/**
	 * Builds a fresh list of z values, so lookups never change zValues. A measure value that is
	 * not a Double throws ClassCastException.
	 */
	private List<Double> zValuesToList() {
		List<Double> values = new ArrayList<Double>();
		for(MeasureVO zMeasure : this.zValues.getMeasureVOs()) {
			values.add((Double) zMeasure.getValue());
		}
		return values;
	}
}
