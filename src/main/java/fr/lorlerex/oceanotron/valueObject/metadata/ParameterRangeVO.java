/*
 * Holds a minimum and a maximum as plain Objects, used as map values for parameter and axis ranges
 * in the feature collection metadata. Nothing checks that both bounds share a type or that min is
 * not above max, and copies share the bound objects.
 */
package fr.lorlerex.oceanotron.valueObject.metadata;

import java.io.Serializable;

public class ParameterRangeVO implements Serializable {

	private static final long serialVersionUID = -1208717294642123027L;
	private Object minValue;
	private Object maxValue;

	public ParameterRangeVO() {
		// empty constructor
	}

	public ParameterRangeVO(Object minValue, Object maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public ParameterRangeVO(ParameterRangeVO otherBean) {
		this(otherBean.getMinValue(), otherBean.getMaxValue());
	}

	/**
	 * A null argument leaves both bounds unchanged.
	 */
	public void copy(ParameterRangeVO otherBean) {
		if (otherBean != null) {
			setMinValue(otherBean.getMinValue());
			setMaxValue(otherBean.getMaxValue());
		}
	}

	/**
	 * @return the minValue
	 */
	public Object getMinValue() {
		return minValue;
	}

	/**
	 * @param minValue
	 *            the minValue to set
	 */
	public void setMinValue(Object minValue) {
		this.minValue = minValue;
	}

	/**
	 * @return the maxValue
	 */
	public Object getMaxValue() {
		return maxValue;
	}

	/**
	 * @param maxValue
	 *            the maxValue to set
	 */
	public void setMaxValue(Object maxValue) {
		this.maxValue = maxValue;
	}

}
