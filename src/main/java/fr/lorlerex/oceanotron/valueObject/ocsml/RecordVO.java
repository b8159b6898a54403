/*
 * Holds the measures of one phenomenon in order, together with a RecordMetadataVO that gives their
 * unit and the names of their metadata. Measures point back to the record they belong to, and the
 * setters store whatever list or metadata object they are given.
 */
package fr.lorlerex.oceanotron.valueObject.ocsml;

import java.io.Serializable;
import java.util.List;

/**
 * represents a record: the ordered measures of one phenomenon, with their unit and metadata names
 * in its RecordMetadataVO
 *
 */
public class RecordVO implements Serializable {

	private static final long serialVersionUID = -4716208361591230457L;

	private List<MeasureVO> measureVOs;
	private RecordMetadataVO recordMetadataVO;

	public RecordVO() {
		super();
	}

	public RecordVO(List<MeasureVO> measureVOs, RecordMetadataVO recordMetadataVO) {
		super();
		// The list is kept as given, so callers such as the fixtures fill it through getMeasureVOs
		// after construction.
		this.measureVOs = measureVOs;
		this.recordMetadataVO = recordMetadataVO;
	}

	public List<MeasureVO> getMeasureVOs() {
		return measureVOs;
	}

	public void setMeasureVOs(List<MeasureVO> measureVOs) {
		this.measureVOs = measureVOs;
	}

	public RecordMetadataVO getRecordMetadataVO() {
		return recordMetadataVO;
	}

	public void setRecordMetadataVO(RecordMetadataVO recordMetadataVO) {
		this.recordMetadataVO = recordMetadataVO;
	}

}
