/*
 * Checks CodeVO's dotted criteria names, such as "feature.record.TEMP.value",
 * "feature.attribute.pi_name" and "dataset.x_range". The axis codes x, y, z and t give different
 * names depending on the feature type, and quality-flag names come back only for profiles. Static
 * helpers turn full names back into short names, swap a name segment, and sort names into kinds
 * such as record quality flag, metadata of a variable, or longitude, latitude, time and depth
 * axis.
 */
package fr.lorlerex.oceanotron.valueObject.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fr.lorlerex.oceanotron.dataset.types.FeatureType;
import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;
import fr.lorlerex.oceanotron.valueObject.metadata.SpatioTemporalAxisNames;
import fr.lorlerex.oceanotron.valueObject.utils.CodeVO.spatioTempCode;

import org.junit.Test;

public class CodeVOTest {

	@Test
	public void profileCriteriaNamesAndTheirShortNames() {
		// getCriteriaName is called here with the type as a string, while getQCName takes the
		// FeatureType enum.
		assertEquals("feature.record.z.value", spatioTempCode.z.getCriteriaName("PROFILE"));
		assertEquals("feature.record.z.quality_flag", spatioTempCode.z.getQCName(FeatureType.PROFILE));
		assertEquals("dataset.x_range", spatioTempCode.x.getDatasetRangeName());
		assertEquals(SpatioTemporalAxisNames.T, spatioTempCode.t.getAxisName());
		assertEquals("feature.attribute.pi_name", CodeVO.featureMetadata.pi_name.getFullName());
		assertEquals("feature.record.TEMP.value", new Phenomenon("TEMP", null, null, null).getRecordValueCodeVO());
		// The "feature.record." or "feature.attribute." prefix is stripped, so "z.quality_flag"
		// keeps its flag suffix, and a dataset range name has no such form and gives null.
		assertEquals("z.quality_flag", CodeVO.getMetadataShortNameAndFlag("feature.record.z.quality_flag"));
		assertEquals("pi_name", CodeVO.getMetadataShortNameAndFlag("feature.attribute.pi_name"));
		assertNull(CodeVO.getMetadataShortNameAndFlag("dataset.x_range"));
	}

	@Test
	public void criteriaNameOfEachAxisForEachFeatureType() {
		// rows x, y, z, t; columns POINT, POINTSERIES, PROFILE, TRAJECTORY
		String[][] expected = {
			{ "feature.x", "feature.x", "feature.x", "feature.record.x.value" },
			{ "feature.y", "feature.y", "feature.y", "feature.record.y.value" },
			{ "feature.z", "feature.z", "feature.record.z.value", "feature.record.z.value" },
			{ "feature.t", "feature.record.t.value", "feature.t", "feature.record.t.value" } };
		// The order here must match the columns of expected, and code.ordinal() picks the row, so
		// the table relies on the enum declaring x, y, z, t in that order. For example, z with
		// PROFILE is row 2, column 2, which gives "feature.record.z.value".
		FeatureType[] types = { FeatureType.POINT, FeatureType.POINTSERIES, FeatureType.PROFILE, FeatureType.TRAJECTORY };
		for (spatioTempCode code : spatioTempCode.values()) {
			for (int i = 0; i < types.length; i++) {
				// The message names the code and the type, so a failure points to the exact cell.
				assertEquals(code + " " + types[i], expected[code.ordinal()][i], code.getCriteriaName(types[i]));
			}
		}
		// GRID is not among the handled types, so the name cannot be built.
		assertThrows(IllegalArgumentException.class, () -> spatioTempCode.x.getCriteriaName("GRID"));
	}

	@Test
	public void qualityFlagNamesExistForProfilesOnly() {
		// For profiles, y and t map to feature attributes and z to a record flag; z with the other
		// three types has none.
		assertEquals("feature.attribute.position_quality_flag", spatioTempCode.y.getQCName(FeatureType.PROFILE));
		assertEquals("feature.attribute.t_quality_flag", spatioTempCode.t.getQCName(FeatureType.PROFILE));
		assertNull(spatioTempCode.z.getQCName(FeatureType.POINTSERIES));
		assertNull(spatioTempCode.z.getQCName(FeatureType.TRAJECTORY));
		assertNull(spatioTempCode.z.getQCName(FeatureType.POINT));
	}

	@Test
	public void shortNameOfEachKindOfCriteria() {
		// The value and quality_flag suffixes reduce to the bare variable, but uncertainty keeps
		// its suffix, and "_range" is cut from dataset names.
		assertEquals("TEMP", CodeVO.getCriteriaShortName("feature.record.TEMP.value"));
		assertEquals("TEMP", CodeVO.getCriteriaShortName("feature.record.TEMP.quality_flag"));
		assertEquals("TEMP.uncertainty", CodeVO.getCriteriaShortName("feature.record.TEMP.uncertainty"));
		assertEquals("pi_name", CodeVO.getCriteriaShortName("feature.attribute.pi_name"));
		assertEquals("TEMP", CodeVO.getCriteriaShortName("dataset.TEMP_range"));
		assertEquals("platform_number", CodeVO.getCriteriaShortName("feature.platform_number"));
		// Only the name segment changes; the prefix and the flag suffix stay.
		assertEquals("feature.record.PSAL.quality_flag", CodeVO.replaceShortName("feature.record.TEMP.quality_flag", "TEMP", "PSAL"));
	}

	@Test
	public void criteriaKindTests() {
		assertTrue(CodeVO.isRecordQC("feature.record.z.adjusted_quality_flag"));
		assertFalse(CodeVO.isRecordQC("feature.attribute.t_quality_flag"));
		// isMetadata is true only when the second name is a flag of the first name's own variable.
		// It is false for the same name, for another variable, and for TEMP_ADJUSTED, which shares
		// only a prefix with TEMP.
		assertTrue(CodeVO.isMetadata("feature.record.z.value", "feature.record.z.quality_flag"));
		assertFalse(CodeVO.isMetadata("feature.record.z.value", "feature.record.z.value"));
		assertFalse(CodeVO.isMetadata("feature.record.z.value", "feature.record.t.quality_flag"));
		assertFalse(CodeVO.isMetadata("feature.record.TEMP.value", "feature.record.TEMP_ADJUSTED.quality_flag"));
		assertTrue(CodeVO.isSpatioTemporalCriteriaName("feature.record.t.value"));
		// The feature-level and record-level forms of an axis both count as spatio-temporal.
		assertTrue(CodeVO.isSpatioTemporalCriteriaName("feature.z"));
		assertFalse(CodeVO.isSpatioTemporalCriteriaName("feature.record.TEMP.value"));
		assertTrue(CodeVO.isLongitudeCriteriaName("feature.record.x.value"));
		assertFalse(CodeVO.isLongitudeCriteriaName("feature.y"));
		assertTrue(CodeVO.isLatitudeCriteriaName("feature.y"));
		assertTrue(CodeVO.isTimeCriteriaName("feature.record.t.value"));
		assertFalse(CodeVO.isTimeCriteriaName("feature.record.z.value"));
		assertTrue(CodeVO.isZCriteriaName("feature.record.z.value"));
		assertTrue(CodeVO.isZCriteriaName("feature.z"));
	}
}
