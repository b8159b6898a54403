package fr.lorlerex.oceanotron.valueObject.ocsml;

import java.io.Serializable;

/**
 * The status of a response, carried by FeatureResponseVO and MetadataResponseVO beside their
 * feature or metadata.
 */
public class Status implements Serializable {

	private static final long serialVersionUID = -3120385940172546210L;

}
