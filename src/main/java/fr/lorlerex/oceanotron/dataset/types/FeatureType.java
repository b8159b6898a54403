package fr.lorlerex.oceanotron.dataset.types;

/**
 * The kinds of feature a dataset holds. CodeVO picks its criteria names by this type, and
 * FeatureCollectionMetadataVO checks its featureType name against these constants.
 */
public enum FeatureType {
	POINT,
	POINTSERIES,
	PROFILE,
	TRAJECTORY
}
