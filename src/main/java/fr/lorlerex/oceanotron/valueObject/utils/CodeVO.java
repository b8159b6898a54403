/*
 * Builds and classifies dotted criteria names such as "feature.record.z.value" that say where a
 * piece of feature, record or dataset information is stored. Static builders join the prefix
 * constants with a short name. spatioTempCode picks, for each feature type, whether an axis is a
 * feature core attribute or a record value. Static predicates test names by prefix and suffix, and
 * getCriteriaShortName strips them back to the short name so that a parameter and its quality flag
 * can be grouped. The logger is the only shared state.
 */
package fr.lorlerex.oceanotron.valueObject.utils;

import fr.lorlerex.oceanotron.dataset.types.FeatureType;
import fr.lorlerex.oceanotron.valueObject.metadata.SpatioTemporalAxisNames;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CodeVO {

	/**
	 * Used only to report an unrecognized feature type or a name from which no short name can be
	 * taken.
	 */
	private static Log logger = LogFactory.getLog(CodeVO.class);

	public static final String VALUE_FLAG = "value";
	public static final String POSITION_NAME = "position";
	public static final String CRITERIA_SEPARATOR = ".";
	
	// prefix representing where the feature information is stored
	private static final String FEATURE_NAME = "feature";
	private static final String DATASET_NAME = "dataset";
	private static final String RECORD_NAME = "record";
	private static final String ATTRIBUTE_NAME = "attribute";
	/**
	 * Each prefix ends with the separator, giving "dataset.", "feature.", "feature.attribute." and
	 * "feature.record.".
	 */
	public static final String DATASET_PREFIX = DATASET_NAME + CRITERIA_SEPARATOR;
	public static final String FEATURE_PREFIX = FEATURE_NAME + CRITERIA_SEPARATOR;
	public static final String FEATURE_ATTRIBUTE_PREFIX = FEATURE_NAME + CRITERIA_SEPARATOR + ATTRIBUTE_NAME + CRITERIA_SEPARATOR;
	public static final String FEATURE_RECORD_PREFIX = FEATURE_NAME + CRITERIA_SEPARATOR + RECORD_NAME + CRITERIA_SEPARATOR;
	/**
	 * Evaluates to "feature.record.position" with no trailing separator, so isPositionRecordType
	 * matches any record name that starts with that text.
	 */
	private static final String POSITION_RECORD_PREFIXE = FEATURE_RECORD_PREFIX + POSITION_NAME;

	// Feature CoreAttribute
	public static final String PLATFORM_CODE_ATTRIBUTE = "platform_number";
	public static final String NAME_ATTRIBUTE = "name";
	public static final String DESCRIPTION_ATTRIBUTE = "description";
	public static final String PHENOMENON_LIST_ATTRIBUTE = "phenomenon_list";
	public static final String FEATURE_ID_SUFFIXE = "id";
	/**
	 * Core attributes sit directly under "feature.", e.g. "feature.id" or
	 * "feature.platform_number", with no attribute or record segment.
	 */
	public static final String FEATURE_ID = FEATURE_PREFIX + FEATURE_ID_SUFFIXE;
	public static final String FEATURE_NAME_ATTRIBUTE = FEATURE_PREFIX + NAME_ATTRIBUTE;
	public static final String FEATURE_DESCRIPTION_ATTRIBUTE = FEATURE_PREFIX + DESCRIPTION_ATTRIBUTE;
	public static final String FEATURE_PLATFORM_CODE_ATTRIBUTE = FEATURE_PREFIX + PLATFORM_CODE_ATTRIBUTE;
	public static final String FEATURE_PHENOMENON_LIST_ATTRIBUTE = FEATURE_PREFIX + PHENOMENON_LIST_ATTRIBUTE;

	private static final String RANGE_SUFFIXE = "_range";

	/**
	 * Each constant's full name is "feature.attribute." plus the constant name, e.g. pi_name gives
	 * "feature.attribute.pi_name".
	 */
	public enum featureMetadata {
		pi_name,
		wmo_platform_code,
		data_centre,
		date_creation,
		date_update,
		direction,
		inst_reference,
		position_quality_flag,
		project_name,
		t_quality_flag,
		wmo_inst_type,
		z_quality_flag,
		featureOfInterest_type_code,
		featureOfInterest_type_description,
		featureOfInterest_type_authority,
		filename,
		fileindex,
		available_phenomenons;

		public String getFullName() {
			return getFeatureMetadataAttributeCriteriaName(this.name());
		}
	}
	
	@Deprecated
	public enum featureMetadataDeprecated {
		wmo_platform_code,
		data_type,
		institution,
		site_code,
		source,
		history,
		data_mode,
		quality_control_indicator,
		quality_index,
		references,
		comment,
		title,
		naming_authority,
		cdm_data_type,
		area,
		contact,
		author,
		data_assembly_center,
		distribution_statement,
		citation,
		update_interval,
		qc_manual,
		conventions,
		cycle_number,
		data_state_indicator,
		institution_reference,
		juld_location,
		positioning_system;

		public String getFullName() {
			return getFeatureMetadataAttributeCriteriaName(this.name());
		}
	}
	
	/**
	 * These names follow a record short name, e.g. quality_flag on "z" gives
	 * "feature.record.z.quality_flag".
	 */
	public enum recordMetadata {
		quality_flag,
		uncertainty,
		adjusted,
		adjusted_quality_flag,
		adjusted_data_mode,
		adjusted_error,
		adjusted_error_quality_flag,
		adjusted_error_data_mode,
		data_mode,
		source,
		corrected,
		corrected_quality_flag,
		accuracy
	}

	public static final String X_VALID_MIN = "x.valid_min";
	public static final String X_VALID_MAX = "x.valid_max";
	public static final String Y_VALID_MIN = "y.valid_min";
	public static final String Y_VALID_MAX = "y.valid_max";
	public static final String Z_VALID_MIN = "z.valid_min";
	public static final String Z_VALID_MAX = "z.valid_max";
	public static final String T_VALID_MIN = "t.valid_min";
	public static final String T_VALID_MAX = "t.valid_max";
	public static final long TIME_MIN_ABSOLUTE = -377705116800000l;
	public static final long TIME_MAX_ABSOLUTE = 253370764800000l;

	public enum spatioTempCode {
		x,
		y,
		z,
		t;

		/**
		 * All four constants have a case, so the default branch is not reached by the current
		 * constants.
		 */
		public SpatioTemporalAxisNames getAxisName() {
			
			switch (this) {
			case x: {
				return SpatioTemporalAxisNames.X;
			}
			case y: {
				return SpatioTemporalAxisNames.Y;
			}
			case z: {
				return SpatioTemporalAxisNames.Z;
			}
			case t: {
				return SpatioTemporalAxisNames.T;
			}
			default:
				return null;
			}
		}

		/**
		 * POINTSERIES maps x, y, z to core attributes ("feature.x") and t to a record value
		 * ("feature.record.t.value"). PROFILE maps only z to a record value. TRAJECTORY maps every
		 * axis to a record value, and POINT maps every axis to a core attribute. Any other type,
		 * including null, is logged and gives null.
		 */
		public String getCriteriaName(FeatureType featureType) {
			if (featureType == FeatureType.POINTSERIES) {
				return getPointSeriesCode();
			}
			if (featureType == FeatureType.PROFILE) {
				return getProfileCode();
			}
			if (featureType == FeatureType.TRAJECTORY) {
				return getTrajectoryCode();
			}
			if (featureType == FeatureType.POINT) {
				return getPointCode();
			}
			logger.error("Feature Type " + featureType + "not recognized");
			return null;
		}

		/**
		 * Only PROFILE yields a name: x and y share "feature.attribute.position_quality_flag", z
		 * gives "feature.record.z.quality_flag" and t gives "feature.attribute.t_quality_flag".
		 * Other known types give null; an unknown type is also logged.
		 */
		public String getQCName(FeatureType featureType) {
			if (featureType == FeatureType.POINTSERIES) {
				return null;
			}
			if (featureType == FeatureType.PROFILE) {
				switch (this) {
				case x:
				case y: {
					return getFeatureMetadataAttributeCriteriaName(featureMetadata.position_quality_flag.name());
				}
				case z: {
					return getFeatureRecordMetadataCriteriaName(z.toString(), recordMetadata.quality_flag);
				}
				case t: {
					return getFeatureMetadataAttributeCriteriaName(featureMetadata.t_quality_flag.name());
				}
				default:
					return null;
				}
			}
			if (featureType == FeatureType.TRAJECTORY) {
				return null;
			}
			if (featureType == FeatureType.POINT) {
				return null;
			}
			logger.error("Feature Type " + featureType + "not recognized");
			return null;
		}

		/**
		 * For example, z gives "dataset.z_range", which isDatasetRange accepts and
		 * getCriteriaShortName reduces back to "z".
		 */
		public String getDatasetRangeName() {
			return DATASET_PREFIX + this.toString() + CodeVO.RANGE_SUFFIXE;
		}

		/**
		 * Enum valueOf needs the exact constant name; any other string throws
		 * IllegalArgumentException, and null throws NullPointerException.
		 */
		public String getCriteriaName(String featureType) {
			return getCriteriaName(FeatureType.valueOf(featureType));
		}

		private String getPointCode() {
			return getFeatureCoreAttributeCriteriaName(this.toString());
		}

		private String getTrajectoryCode() {
			switch (this) {
			case x:
			case y:
			case z:
			case t: {
				return getFeatureRecordValueCriteriaName(this.toString());
			}
			default:
				return null;
			}
		}

		private String getProfileCode() {
			switch (this) {
			case x:
			case y:
			case t: {
				return getFeatureCoreAttributeCriteriaName(this.toString());
			}
			case z: {
				return getFeatureRecordValueCriteriaName(this.toString());
			}
			default:
				return null;
			}
		}

		private String getPointSeriesCode() {
			switch (this) {
			case x:
			case y:
			case z: {
				return getFeatureCoreAttributeCriteriaName(this.toString());
			}
			case t: {
				return getFeatureRecordValueCriteriaName(this.toString());
			}
			default:
				return null;
			}
		}
	}

	/**
	 * For example, "temp" gives "feature.record.temp.value".
	 */
	public static String getFeatureRecordValueCriteriaName(String shortName) {
		return FEATURE_RECORD_PREFIX + shortName + CRITERIA_SEPARATOR + VALUE_FLAG;
	}

	/**
	 * For example, "z" with adjusted gives "feature.record.z.adjusted".
	 */
	public static String getFeatureRecordMetadataCriteriaName(String shortName, recordMetadata metadata) {
		return FEATURE_RECORD_PREFIX + shortName + CRITERIA_SEPARATOR + metadata.name();
	}

	public static String getFeatureCoreAttributeCriteriaName(String featureCoreAttributeName) {
		return FEATURE_PREFIX + featureCoreAttributeName;
	}

	public static String getFeatureMetadataAttributeCriteriaName(String featureMetadataName) {
		return FEATURE_ATTRIBUTE_PREFIX + featureMetadataName;
	}

	/**
	 * test if this criteriaVO is dataset type
	 * 
	 * @param criteriaName
	 * @return
	 */
	public static boolean isDatasetAttributeType(String criteriaName) {
		// True for any name starting with "dataset.", so it includes the range names.
		return criteriaName.startsWith(DATASET_PREFIX);
	}

	/**
	 * test if this criteriaVO is dataset range type
	 * 
	 * @param criteriaName
	 * @return
	 */
	public static boolean isDatasetRange(String criteriaName) {
		// find() searches the whole string, so the pattern can match anywhere in it, and text may
		// follow the suffix, e.g. "dataset.temp_range_min" matches.
		Pattern pattern = Pattern.compile(DATASET_NAME + "\\." + ".*" + RANGE_SUFFIXE + ".*");
		Matcher match = pattern.matcher(criteriaName);
		return match.find();
	}

	/**
	 * test if this criteriaVO is feature type
	 * 
	 * @param criteriaName
	 * @return
	 */
	public static boolean isFeatureCoreAttributeType(String criteriaName) {
		// True for every "feature." name, so record and attribute names also pass; callers that
		// must tell them apart should test the narrower prefixes first.
		return criteriaName.startsWith(FEATURE_PREFIX);
	}

	/**
	 * test if this criteriaVO is record type
	 * 
	 * @param criteriaName
	 * @return
	 */
	public static boolean isRecordType(String criteriaName) {
		return criteriaName.startsWith(FEATURE_RECORD_PREFIX);
	}

	/**
	 * test if this criteriaVO is value type
	 * 
	 * @param criteriaName
	 * @return
	 */
	public static boolean isValueType(String criteriaName) {
		// Checks only the ".value" suffix, whatever the prefix; isRecordValueType adds the record
		// prefix check.
		return criteriaName.endsWith(CodeVO.CRITERIA_SEPARATOR + CodeVO.VALUE_FLAG);
	}

	/**
	 * this method test if this criteriaVO is record value type
	 * 
	 * @param criteriaName
	 * @return
	 */
	public static boolean isRecordValueType(String criteriaName) {
		return isRecordType(criteriaName) && isValueType(criteriaName);
	}

	/**
	 * this method test if this criteriaVO is position record
	 * 
	 * @param criteriaName
	 * @return
	 */
	public static boolean isPositionRecordType(String criteriaName) {
		return criteriaName.startsWith(POSITION_RECORD_PREFIXE);
	}

	/**
	 * this method test if this criteriaVO is feature attribute
	 * 
	 * @param criteriaName
	 * @return
	 */
	public static boolean isFeatureMetadataAttributeType(String criteriaName) {
		return criteriaName.startsWith(FEATURE_ATTRIBUTE_PREFIX);
	}

	/**
	 * return the shortName of the code - use to regroup parameter and qc
	 * 
	 * @param criteriaName
	 * @return
	 */
	public static String getCriteriaShortName(final String criteriaName) {
		// Branch order matters because record and attribute names also start with "feature.". The
		// attribute branch gives "pi_name" from "feature.attribute.pi_name", and the last branch
		// gives "name" from "feature.name".
		if (isRecordType(criteriaName)) {
			// "feature.record.z.value" and "feature.record.z.quality_flag" both give "z". Another
			// record name keeps its tail: "feature.record.z.uncertainty" gives "z.uncertainty".
			// "feature.record.z.adjusted_quality_flag" passes isRecordQC but contains no
			// ".quality_flag", so it gives "z.adjusted_quality_flag".
			if (CodeVO.isValueType(criteriaName))
				return criteriaName.replace(FEATURE_RECORD_PREFIX, "").replace(CodeVO.CRITERIA_SEPARATOR + CodeVO.VALUE_FLAG, "");
			else if (CodeVO.isRecordQC(criteriaName))
				return criteriaName.replace(FEATURE_RECORD_PREFIX, "").replace(CodeVO.CRITERIA_SEPARATOR + recordMetadata.quality_flag.name(), "");
			else
				return criteriaName.replace(FEATURE_RECORD_PREFIX, "");
		} else if (isFeatureMetadataAttributeType(criteriaName))
			return criteriaName.substring(FEATURE_ATTRIBUTE_PREFIX.length());
		else if (isDatasetRange(criteriaName)) {
			// "dataset.z_range" becomes "z_range", then everything from the first "_range" is
			// dropped, leaving "z".
			String extractedParamNameFromRange = criteriaName.replace(DATASET_PREFIX, "");
			return extractedParamNameFromRange.substring(0, extractedParamNameFromRange.indexOf(RANGE_SUFFIXE));
		} else
			// get rid of 'feature.'
			return criteriaName.replace(FEATURE_PREFIX, "");
	}

	/**
	 * test if metadataName is a metadata (not a value) of the parameter parameterName
	 * 
	 * @param parameterName
	 * @param metadataName
	 * @return
	 */
	public static boolean isMetadata(final String parameterName, final String metadataName) {
		// The parameter name is reduced to its record stem, so "feature.record.z.value" becomes
		// "feature.record.z". "feature.record.z.quality_flag" then counts as metadata of it, but
		// "feature.record.z_adjusted.quality_flag" and any name ending in "value" do not.
		return (metadataName.startsWith(parameterName.replace(CodeVO.CRITERIA_SEPARATOR + CodeVO.VALUE_FLAG, "") + CodeVO.CRITERIA_SEPARATOR) && !metadataName.endsWith(CodeVO.VALUE_FLAG));
	}

	/**
	 * return the record value criteria name for this short name
	 * 
	 * @param shortName
	 * @return
	 */
	public static String getRecordValueCriteriaName(final String shortName) {

		// Builds the same string as getFeatureRecordValueCriteriaName.
		return FEATURE_RECORD_PREFIX + shortName + CodeVO.CRITERIA_SEPARATOR + CodeVO.VALUE_FLAG;
	}

	/**
	 * Keeps the flag after the short name: "feature.record.z.quality_flag" gives "z.quality_flag"
	 * and "feature.attribute.pi_name" gives "pi_name". Other names are logged and give null.
	 */
	public static String getMetadataShortNameAndFlag(String criteriaName) {
		if (isRecordType(criteriaName)) {
			return criteriaName.substring(FEATURE_RECORD_PREFIX.length());
		} else if (isFeatureMetadataAttributeType(criteriaName)) {
			return criteriaName.substring(FEATURE_ATTRIBUTE_PREFIX.length());
		}
		logger.warn("unable to get shortname from " + criteriaName);
		return null;
	}

	public static String replaceShortName(String criteriaVOName, String oldShortName, String newShortName) {
		// Matches the prefix plus the old short name as plain text, replacing every occurrence;
		// e.g. old "z" and new "depth" turn "feature.record.z.value" into
		// "feature.record.depth.value".
		return criteriaVOName.replace(CodeVO.FEATURE_RECORD_PREFIX + oldShortName, CodeVO.FEATURE_RECORD_PREFIX + newShortName);
	}

	public static boolean isSpatioTemporalCriteriaName(final String criteriaName) {

		boolean res = false;

		// POINT codes need no separate check: they are "feature.x", "feature.y" and "feature.z",
		// which the point series codes already give, and "feature.t", which the profile code
		// gives. The accepted set is therefore "feature.<axis>" and "feature.record.<axis>.value"
		// for each axis.
		for (spatioTempCode code : spatioTempCode.values()) {

			if (criteriaName.equals(code.getPointSeriesCode())) {
				res = true;
				break;
			}

			if (criteriaName.equals(code.getProfileCode())) {
				res = true;
				break;
			}

			if (criteriaName.equals(code.getTrajectoryCode())) {
				res = true;
				break;
			}

		}
		return res;

	}

	public static boolean isLongitudeCriteriaName(final String criteriaName) {

		// Accepts either form the longitude axis takes across these three feature types:
		// "feature.x" or "feature.record.x.value".
		return criteriaName.equals(spatioTempCode.x.getCriteriaName(FeatureType.POINTSERIES)) || criteriaName.equals(spatioTempCode.x.getCriteriaName(FeatureType.TRAJECTORY)) || criteriaName.equals(spatioTempCode.x.getCriteriaName(FeatureType.PROFILE));
	}

	public static boolean isLatitudeCriteriaName(final String criteriaName) {

		return criteriaName.equals(spatioTempCode.y.getCriteriaName(FeatureType.POINTSERIES)) || criteriaName.equals(spatioTempCode.y.getCriteriaName(FeatureType.TRAJECTORY)) || criteriaName.equals(spatioTempCode.y.getCriteriaName(FeatureType.PROFILE));
	}

	public static boolean isTimeCriteriaName(final String criteriaName) {

		return criteriaName.equals(spatioTempCode.t.getCriteriaName(FeatureType.POINTSERIES)) || criteriaName.equals(spatioTempCode.t.getCriteriaName(FeatureType.TRAJECTORY)) || criteriaName.equals(spatioTempCode.t.getCriteriaName(FeatureType.PROFILE));
	}

	public static boolean isZCriteriaName(final String criteriaName) {

		// Depth is "feature.z" for point series and "feature.record.z.value" for trajectory and
		// profile.
		return criteriaName.equals(spatioTempCode.z.getCriteriaName(FeatureType.POINTSERIES)) || criteriaName.equals(spatioTempCode.z.getCriteriaName(FeatureType.TRAJECTORY)) || criteriaName.equals(spatioTempCode.z.getCriteriaName(FeatureType.PROFILE));
	}
	
	public static boolean isRecordQC(String criteriaName) {
		// The suffix has no separator before it, so adjusted_quality_flag, corrected_quality_flag
		// and adjusted_error_quality_flag names also count as QC.
		return criteriaName.startsWith(CodeVO.FEATURE_RECORD_PREFIX) && (criteriaName.endsWith(recordMetadata.quality_flag.name()));
	}
}
