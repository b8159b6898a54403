/*
 * Holds one Status together with one AbstractFeature as a serializable pair, filled by the full
 * constructor, the copy constructor, copy() or the setters, each of which stores the given
 * references without copying the objects behind them.
 */
package fr.lorlerex.oceanotron.valueObject.ocsml;

import fr.lorlerex.oceanotron.valueObject.csml.AbstractFeature;

import java.io.Serializable;

public class FeatureResponseVO implements Serializable{

	private static final long serialVersionUID = 1508823096105290628L;
	
	private Status status;
	private AbstractFeature feature;

	public FeatureResponseVO() {
		super();
	}

	public FeatureResponseVO(Status status, AbstractFeature feature) {
		super();
		this.status = status;
		this.feature = feature;
	}

	/**
	 * Dereferences otherBean at once, so a null argument throws NullPointerException, whereas
	 * copy() below does nothing on null.
	 */
	public FeatureResponseVO(FeatureResponseVO otherBean) {
		this(otherBean.getStatus(), otherBean.getFeature());
	}

	public void copy(FeatureResponseVO otherBean){
		if (otherBean != null){
			this.setStatus(otherBean.getStatus());
			this.setFeature(otherBean.getFeature());
		}
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public AbstractFeature getFeature() {
		return feature;
	}

	public void setFeature(AbstractFeature feature) {
		this.feature = feature;
	}

}
