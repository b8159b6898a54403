package fr.lorlerex.oceanotron.valueObject.ocsml;

import fr.lorlerex.oceanotron.valueObject.csml.AbstractFeature;
import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geotoolkit.referencing.crs.DefaultTemporalCRS;
import org.joda.time.DateTime;
import org.opengis.geometry.DirectPosition;

/**
 * Represents the <code>ocsml::PointSeriesFeature</code> object...<br/>
 * for Oceanotron this is only for timeSeries (position, depth will not change...) <br/><br/>
 * 
 *
 */
public class OceanotronPointSeriesFeatureVO extends AbstractFeature implements Serializable {

	/**
	 * Every RecordVO in getRecordVOs keeps its measures in the same order as timeValues. The
	 * measure at index i of each record belongs to the time at index i. The methods below find a
	 * time's index once and apply it to every record and to timeValues.
	 */
	private static final long serialVersionUID = -2011090284979631495L;

	/**
	 * defines the temporal CRS of the time values
	 */
	private DefaultTemporalCRS timeCoordinateReferenceSystem;
	
	/**
	 * represents the RecordVO that contains the time values for the present feature
	 */
	private RecordVO timeValues;

	/**
	 * defines the X and Y of the point
	 */
	private DirectPosition location;

	/**
	 * defines the Z of the point
	 */
	private Double z;

	public OceanotronPointSeriesFeatureVO() {
		super();
	}

	public OceanotronPointSeriesFeatureVO(String id,
											String name, 
											Class valueClass,
											String description,
											String platformCode,
											Map<String, String> optionalMetadataMap,
											Map<String, RecordVO> recordVOs,
											Phenomenon phenomenon,
											DirectPosition location,
											Double z,
											RecordVO timeValues,
											DefaultTemporalCRS timeCoordinateReferenceSystem) {
		super(id, name, valueClass, description, platformCode, optionalMetadataMap, recordVOs, phenomenon);
		this.location = location;
		this.z = z;
		this.timeValues = timeValues;
		this.timeCoordinateReferenceSystem = timeCoordinateReferenceSystem;
	}
	
	/**
	 * Clears the position, z and time values after the parent's reset; the temporal CRS is kept.
	 */
	@Override
	public void clean(){
		super.clean();
		this.z = null;
		this.timeValues = null;
		this.location = null;
	}

	public OceanotronPointSeriesFeatureVO(OceanotronPointSeriesFeatureVO otherBean) {
		this(otherBean.getId(), otherBean.getName(), otherBean.getValueClass(), otherBean.getDescription(), otherBean.getPlatformCode(), otherBean.getOptionalMetadataMap(),
				otherBean.getRecordVOs(), otherBean.getPhenomenon(), otherBean.getLocation(), otherBean.getZ(), otherBean.getTimeValues(),
				otherBean.getTimeCoordinateReferenceSystem());
	}

	public void copy(OceanotronPointSeriesFeatureVO otherBean){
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
			this.setZ(otherBean.getZ());
			this.setTimeValues(otherBean.getTimeValues());
			this.setTimeCoordinateReferenceSystem(otherBean.getTimeCoordinateReferenceSystem());
		}
	}

	public DirectPosition getLocation() {
		return location;
	}

	public void setLocation(DirectPosition location) {
		this.location = location;
	}

	public Double getZ() {
		return z;
	}

	public void setZ(Double z) {
		this.z = z;
	}
	
	public RecordVO getTimeValues() {
		return timeValues;
	}

	public void setTimeValues(RecordVO timeValues) {
		this.timeValues = timeValues;
	}

	public DefaultTemporalCRS getTimeCoordinateReferenceSystem() {
		return timeCoordinateReferenceSystem;
	}

	public void setTimeCoordinateReferenceSystem(
			DefaultTemporalCRS timeCoordinateReferenceSystem) {
		this.timeCoordinateReferenceSystem = timeCoordinateReferenceSystem;
	}

	/**
	 * gets a map containing all the measures at a certain timeValue in the parental records.
	 * 
	 * @param timeValue the timeValue to find
	 * @return a map containing all the measures, indexed by parameter name
	 * @throws IllegalArgumentException if the value was not found in this feature
	 */
	public Map<String, MeasureVO> getMeasuresByTimeValue(DateTime timeValue) {
		// check for timeValue's presence
		List<DateTime> values = timeValuesToList();
		// Lookup relies on DateTime.equals, which compares both the instant and the chronology
		// including the time zone. The same instant expressed in another zone is therefore not
		// found.
		if(!values.contains(timeValue))
			throw new IllegalArgumentException("timeValue "+timeValue+" inexistante dans la feature "+this.getName());
		int index = values.indexOf(timeValue);
		// gather the measures at index index
		Map<String, MeasureVO> measures = new HashMap<String, MeasureVO>();
		for(Map.Entry<String, RecordVO> entry : getRecordVOs().entrySet()) {
			String standardName = entry.getKey();
			List<MeasureVO> measureVOs = entry.getValue().getMeasureVOs();
			// Each record must hold at least as many measures as timeValues; a shorter record
			// throws IndexOutOfBoundsException here.
			MeasureVO measureVO = measureVOs.get(index);
			measures.put(standardName, measureVO);
		}
		return measures;
	}

	/**
	 * Replace or add a set of measures at a certain timeValue within the recordVO
	 * 
	 * @param timeValue the timeValue at which to add or replace
	 * @param measuresMap the measures to add or replace
	 * @return true if successful
	 */
	public boolean setMeasuresByTimeValue(MeasureVO timeValue, Map<String, MeasureVO> measuresMap) {
		// check for timeValue's presence
		List<DateTime> values = timeValuesToList();
		// The MeasureVO's value is compared with DateTime entries, so only a DateTime equal to an
		// existing one leads to a replacement.
		int index = values.indexOf(timeValue.getValue());//this will be -1 if not found, the index otherwise
		// A new time is appended to timeValues and each record gets its measure appended too,
		// keeping the shared index. For example, with three times the new one lands at index 3 in
		// every list.
		if(index == -1)
			timeValues.getMeasureVOs().add(timeValue);//at the end, along with the ones of the same kind
		else
			timeValues.getMeasureVOs().set(index, timeValue);//replace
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
	 * method used to remove all the measures of a certain timeValue
	 * 
	 * @param timeValue the timeValue to remove
	 * @return true if the timeValue was found and successfully removed
	 * @throws IllegalArgumentException if the timeValue was not found in this feature
	 */
	public boolean removeMeasuresByTimeValue(DateTime timeValue)
	{
		// check for timeValue's presence
		List<DateTime> values = timeValuesToList();
		if(!values.contains(timeValue))
			throw new IllegalArgumentException("timeValue "+timeValue+" not found in the feature "+this.getName());
		int index = values.indexOf(timeValue);
		// The same index is removed from every record and then from timeValues, so all later times
		// shift down by one together.
		for(Map.Entry<String, RecordVO> entry : getRecordVOs().entrySet()) {
			List<MeasureVO> measureVOs = entry.getValue().getMeasureVOs();
			measureVOs.remove(index);
		}
		timeValues.getMeasureVOs().remove(index);
		return true;
	}


	/**
	 * Builds a fresh list of the time values, so lookups never change timeValues. A measure value
	 * that is not a DateTime throws ClassCastException.
	 */
	private List<DateTime> timeValuesToList() {
		List<DateTime> values = new ArrayList<DateTime>();
		for(MeasureVO timeMeasure : this.timeValues.getMeasureVOs()) {
			values.add((DateTime) timeMeasure.getValue());
		}
		return values;
	}
}
