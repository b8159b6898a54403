/*
 * Pairs the Status of a metadata query with the FeatureCollectionMetadataVO it returned, which can
 * be any subclass such as the data set or subsetted page form. Copying through the constructor or
 * copy() shares the status and metadata objects instead of duplicating them.
 */
package fr.lorlerex.oceanotron.valueObject.metadata;

import fr.lorlerex.oceanotron.valueObject.ocsml.Status;

import java.io.Serializable;

// this class is the output of a metadata query
public class MetadataResponseVO implements Serializable {
    
	private static final long serialVersionUID = -5635393837350151991L;
	private Status status;
	/**
	 * Typed as the abstract base, so callers must check the concrete class to reach subclass
	 * fields.
	 */
	private FeatureCollectionMetadataVO metadata;

	public MetadataResponseVO() {
		// empty constructor
	}

	public MetadataResponseVO(Status status, FeatureCollectionMetadataVO metadata) {
		this.status = status;
		this.metadata = metadata;
	}

	public MetadataResponseVO(MetadataResponseVO otherBean) {
		this(otherBean.getStatus(), otherBean.getMetadata());
	}

	/**
	 * A null argument leaves both fields unchanged.
	 */
	public void copy(MetadataResponseVO otherBean) {
		if (otherBean != null) {
			setStatus(otherBean.getStatus());
			setMetadata(otherBean.getMetadata());
		}
	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	public FeatureCollectionMetadataVO getMetadata() {
		return metadata;
	}

	public void setMetadata(FeatureCollectionMetadataVO metadata) {
		this.metadata = metadata;
	}

}
