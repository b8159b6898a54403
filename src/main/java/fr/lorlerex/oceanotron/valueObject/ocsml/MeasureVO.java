package fr.lorlerex.oceanotron.valueObject.ocsml;

import java.io.Serializable;
import java.util.List;

/**
 * represents a ocsml:Measure
 *
 */
public class MeasureVO implements Serializable {

	private static final long serialVersionUID = 6733308269470728440L;

	private Object value;
	// ordered metadataValues, names are in the RecordVO
	private List<Object> metadataValues;
	private RecordVO recordVO;

	public MeasureVO() {
		super();
	}

	public MeasureVO(Object value, List<Object> metadataValues, RecordVO recordVO) {
		super();
		this.value = value;
		this.metadataValues = metadataValues;
		this.recordVO = recordVO;
	}

	public MeasureVO(MeasureVO otherBean) {
		this(otherBean.getValue(), otherBean.getMetadataValues(), otherBean
				.getRecordVO());
	}

	public void copy(MeasureVO otherBean) {
		if (otherBean != null) {
			this.setValue(otherBean.getValue());
			this.setMetadataValues(otherBean.getMetadataValues());
			this.setRecordVO(otherBean.getRecordVO());
		}
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public List<Object> getMetadataValues() {
		return metadataValues;
	}

	public void setMetadataValues(List<Object> metadataValues) {
		this.metadataValues = metadataValues;
	}

	public RecordVO getRecordVO() {
		return recordVO;
	}

	public void setRecordVO(RecordVO recordVO) {
		this.recordVO = recordVO;
	}

	/**
	 * gets the <code>metadata</code> out of the <code>MeasureVO</code> (checks in the parent RecordVO for the metadata name 
	 * and then uses its index to find its value within the MeasureVO
	 * 
	 * @param parameterName metadata name EXEMPLE: "timeValue.greenwitch_offset"...
	 * @return <code>Object</code>: the parameterValue or null if not found
	 */
	public Object getMetadata(String parameterName) {
		if(recordVO != null)
			if(recordVO.getRecordMetadataVO() != null) {
				List<String> metadataNames = recordVO.getRecordMetadataVO().getMetadataNames();
				if(!metadataNames.contains(parameterName))
					return null;
				// A value is returned only when its name's index falls inside metadataValues. For
				// example, with names [a, b, c] and values [1, 2], asking for c returns null.
				if(metadataValues != null && metadataNames.indexOf(parameterName) < metadataValues.size()) {
					return metadataValues.get(metadataNames.indexOf(parameterName));
				} else
					return null;
			}
		return null;
	}
	
	/**
	 * sets the <code>metadata</code> within the <code>MeasureVO</code> (checks in the parent RecordVO for the metadata name 
	 * and then uses its index to find its value within the MeasureVO. if the metadata could not be found, it is added to the list at the end
	 * 
	 * @param parameterName metadata name EXEMPLE: "timeValue.greenwitch_offset"...
	 * @param value the value to set
	 * @return boolean: true if the metadata was added or set, false if the metadata is not present within the record context
	 */
	public boolean setMetadata(String parameterName, Object value) {
		if(recordVO != null)
			if(recordVO.getRecordMetadataVO() != null) {
				List<String> metadataNames = recordVO.getRecordMetadataVO().getMetadataNames();
				// The name and the value are both appended at the end, so they share an index only
				// when metadataValues is exactly as long as the names list; otherwise the vo is left
				// unchanged.
				if(!metadataNames.contains(parameterName)) {
					if(metadataValues.size() != metadataNames.size())
						return false;
					// the metadata is not known from the record: add the metadata name at the end of the list of metadata names
					// and add the metadata value at the end of the metadata values list
					metadataNames.add(parameterName);
					metadataValues.add(value);	
				} else {
					// An index equal to the size means this is the next missing value, so
					// appending puts it in the right place. For example, with names [a, b, c] and
					// values [1, 2], setting c appends it at index 2.
					if(metadataNames.indexOf(parameterName) == metadataValues.size()){
						// the metadataValue was missing: add it
						metadataValues.add(value);
					} else if(metadataNames.indexOf(parameterName) < metadataValues.size()) {
						// the metadataValue was already there: replace it
						metadataValues.set(metadataNames.indexOf(parameterName), value);
					} else {
						// values before this index are missing: leave the vo unchanged
						return false;
					}
				} return true;
			}
		// Without a record or its metadata there is no name list to position the value against, so
		// nothing is stored.
		return false;
	}

}
