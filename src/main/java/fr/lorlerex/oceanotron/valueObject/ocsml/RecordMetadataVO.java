package fr.lorlerex.oceanotron.valueObject.ocsml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The unit of a record and the ordered names of the metadata that each of its MeasureVOs holds by
 * position.
 */
public class RecordMetadataVO implements Serializable {

	private static final long serialVersionUID = 2459014335087713268L;

	private String unitsOfMeasure;
	private List<String> metadataNames;

	public RecordMetadataVO() {
		super();
	}

	public RecordMetadataVO(String unitsOfMeasure, List<String> metadataNames) {
		super();
		this.unitsOfMeasure = unitsOfMeasure;
		this.metadataNames = metadataNames;
	}

	/**
	 * Gives this bean its own list of names, so that adding a name here leaves otherBean as it
	 * was. A null list stays null, and a null otherBean leaves this bean unchanged.
	 */
	public void copy(RecordMetadataVO otherBean) {
		if (otherBean != null) {
			setUnitsOfMeasure(otherBean.getUnitsOfMeasure());
			setMetadataNames(otherBean.getMetadataNames() == null ? null
					: new ArrayList<String>(otherBean.getMetadataNames()));
		}
	}

	public String getUnitsOfMeasure() {
		return unitsOfMeasure;
	}

	public void setUnitsOfMeasure(String unitsOfMeasure) {
		this.unitsOfMeasure = unitsOfMeasure;
	}

	public List<String> getMetadataNames() {
		return metadataNames;
	}

	public void setMetadataNames(List<String> metadataNames) {
		this.metadataNames = metadataNames;
	}

}
