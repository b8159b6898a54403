/*
 * Describes a single point feature: the AbstractFeature fields plus one horizontal location, one
 * timestamp and one depth z. The full constructor hands its first eight arguments to the
 * superclass and keeps the last three itself. The copy constructor and copy() pass the values
 * returned by the source's getters on unchanged, so no object behind them is duplicated here.
 */
package fr.lorlerex.oceanotron.valueObject.ocsml;

import fr.lorlerex.oceanotron.valueObject.csml.AbstractFeature;
import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;

import java.io.Serializable;
import java.util.Map;

import org.joda.time.DateTime;
import org.opengis.geometry.DirectPosition;

/**
 * represents the <code>CSML::PointFeature</code> object, particularised for Oceanotron.
 * 
 *
 */
public class OceanotronPointFeatureVO extends AbstractFeature implements Serializable {

	private static final long serialVersionUID = 7707664820404587225L;

	/**
	 * defines the X and Y of the point
	 */
	private DirectPosition location;

	/**
	 * defines the time of the point as a <code>DateTime</code>
	 */
	private DateTime time;
	
	/**
	 * defines the Z of the point
	 */
	private Double z;


	public OceanotronPointFeatureVO() {
		super();
	}

	public OceanotronPointFeatureVO(String id,
			String name,
			Class valueClass, 
			String description, 
			String platformCode,
			Map<String, String> optionalMetadataMap,
			Map<String, RecordVO> recordVOs, 
			Phenomenon phenomenon,
			DirectPosition location, 
			DateTime time, 
			Double z) {
		// The superclass receives the eight shared fields in this order, and the copy constructor
		// below passes the source's getters in the same order, so location, time and z stay the
		// final three parameters.
		super(id, name, valueClass, description, platformCode, optionalMetadataMap, recordVOs, phenomenon);
		this.location = location;
		this.time = time;
		this.z = z;
	}

	/**
	 * A null otherBean throws NullPointerException here, while copy() treats null as a no-op.
	 */
	public OceanotronPointFeatureVO(OceanotronPointFeatureVO otherBean) {
		this(otherBean.getId(), otherBean.getName(), otherBean.getValueClass(), otherBean.getDescription(), otherBean.getPlatformCode(), otherBean.getOptionalMetadataMap(),
				otherBean.getRecordVOs(), otherBean.getPhenomenon(), otherBean.getLocation(), otherBean.getTime(), otherBean.getZ());
	}

	/**
	 * Overwrites the eleven fields set by the full constructor, one setter each; a null location,
	 * time or z in otherBean is copied as null too.
	 */
	public void copy(OceanotronPointFeatureVO otherBean){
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
			this.setZ(otherBean.getZ());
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

	/**
	 * z is a boxed Double, so it is null until set, for example after the no-argument constructor.
	 */
	public Double getZ() {
		return z;
	}

	public void setZ(Double z) {
		this.z = z;
	}

}
