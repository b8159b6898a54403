/*
 * Tests the metadata value objects. For the data set, the copy constructor shares the platforms
 * list, while copy() gives the copy its own collections, its own RecordMetadataVOs and its own
 * phenomenon map, and wraps a single phenomenon in a composite. The other tests check that a
 * subsetted page keeps its paging numbers through copy, that MetadataResponseVO and
 * ParameterRangeVO copy their values, that a featureType name is stored unchecked, and that axis
 * names are matched by exact case.
 */
package fr.lorlerex.oceanotron.valueObject.metadata;

import static fr.lorlerex.oceanotron.valueObject.Fixtures.PSAL;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.TEMP;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.phenomenon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fr.lorlerex.oceanotron.valueObject.csml.CompositePhenomenon;
import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;
import fr.lorlerex.oceanotron.valueObject.ocsml.RecordMetadataVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.opengis.referencing.crs.SingleCRS;

public class MetadataTest {

	/**
	 * Builds a data set of 12 PROFILE features. It has one record metadata for TEMP in
	 * degree_Celsius with a quality_flag, a TEMP range from -2 to 40, an X range from -180 to 180,
	 * no CRS entries, area Atlantic, and pi_name as its only feature metadata.
	 */
	private DataSetFeatureCollectionMetadataVO dataSet(Phenomenon phenomenon) {
		Map<String, RecordMetadataVO> records = new LinkedHashMap<String, RecordMetadataVO>();
		records.put(TEMP, new RecordMetadataVO("degree_Celsius", new ArrayList<String>(Arrays.asList("quality_flag"))));
		return new DataSetFeatureCollectionMetadataVO("argo", 12, "CF", "argo qc", "doc", phenomenon,
				new LinkedHashMap<String, ParameterRangeVO>(Collections.singletonMap(TEMP, new ParameterRangeVO(-2.0, 40.0))),
				new LinkedHashMap<SpatioTemporalAxisNames, ParameterRangeVO>(Collections.singletonMap(SpatioTemporalAxisNames.X, new ParameterRangeVO(-180.0, 180.0))),
				new LinkedHashMap<SpatioTemporalAxisNames, SingleCRS>(),
				new LinkedHashMap<String, Object>(Collections.singletonMap("area", (Object) "Atlantic")), Double.class,
				"PROFILE", records, new ArrayList<String>(Arrays.asList("pi_name")));
	}

	@Test
	public void dataSetCopyHasItsOwnCollectionsAndRecordMetadata() {
		Map<String, Phenomenon> parts = new HashMap<String, Phenomenon>();
		parts.put(TEMP, phenomenon(TEMP));
		parts.put(PSAL, phenomenon(PSAL));
		DataSetFeatureCollectionMetadataVO source = dataSet(new CompositePhenomenon(parts));
		source.setPlatforms(new ArrayList<String>(Arrays.asList("6900123")));
		// The copy constructor hands over the same platforms list, unlike copy() below.
		assertSame(source.getPlatforms(), new DataSetFeatureCollectionMetadataVO(source).getPlatforms());

		DataSetFeatureCollectionMetadataVO copy = new DataSetFeatureCollectionMetadataVO();
		copy.copy(source);
		copy.getPlatforms().add("6900124");
		// Adding to the copy's platforms leaves the source with its one platform, which shows the
		// list was copied.
		assertEquals(Arrays.asList("6900123"), source.getPlatforms());

		assertEquals("PROFILE", copy.getFeatureType());
		assertEquals(Integer.valueOf(12), copy.getNumberOfFeatures());
		// The copy has a new ranges map with equal entries.
		assertNotSame(source.getOceanicParameterRanges(), copy.getOceanicParameterRanges());
		assertEquals(source.getOceanicParameterRanges(), copy.getOceanicParameterRanges());
		assertEquals(source.getSpatioTemporalParameterRanges(), copy.getSpatioTemporalParameterRanges());
		assertEquals(source.getOptionalMetadataMap(), copy.getOptionalMetadataMap());
		copy.getFeatureMetadatas().add("project_name");
		// The feature metadata names were copied into a new list as well.
		assertEquals(Arrays.asList("pi_name"), source.getFeatureMetadatas());

		RecordMetadataVO record = copy.getRecordMetadatas().get(TEMP);
		// Each record metadata is copied into a new object with its own list of names, so adding
		// uncertainty leaves the source with only quality_flag.
		assertNotSame(source.getRecordMetadatas().get(TEMP), record);
		assertEquals("degree_Celsius", record.getUnitsOfMeasure());
		record.getMetadataNames().add("uncertainty");
		assertEquals(Arrays.asList("quality_flag"), source.getRecordMetadatas().get(TEMP).getMetadataNames());

		// The parts of the composite phenomenon are copied into a new map with equal entries.
		assertNotSame(parts, copy.getPhenomenonsAsMap());
		assertEquals(parts, copy.getPhenomenonsAsMap());
	}

	@Test
	public void dataSetCopyPutsASinglePhenomenonInAComposite() {
		Phenomenon temp = phenomenon(TEMP);
		DataSetFeatureCollectionMetadataVO copy = new DataSetFeatureCollectionMetadataVO();
		copy.copy(dataSet(temp));

		// A single phenomenon in the source becomes a one-part composite in the copy, and that
		// part is the same temp object.
		assertEquals(Collections.singletonList(TEMP), ((CompositePhenomenon) copy.getPhenomenons()).getPhenomenonsStandardName());
		assertSame(temp, copy.getPhenomenonsAsMap().get(TEMP));
	}

	@Test
	public void subsettedPageTravelsInAResponse() {
		// The asserts below show the mapping of the arguments: 120 is the total number of
		// features, 11 the first feature id of the page, and 10 the number of features in the
		// page.
		SubsettedFeatureCollectionMetadataVO page = new SubsettedFeatureCollectionMetadataVO("argo", 120, null, null, null, null,
				null, null, null, null, Double.class, "POINT", 11, 10);
		SubsettedFeatureCollectionMetadataVO copy = new SubsettedFeatureCollectionMetadataVO();
		copy.copy(page);
		assertEquals(Integer.valueOf(11), copy.getFirstFeaturetIdInPage());
		assertEquals(Integer.valueOf(10), copy.getNumberOfFeaturesInPage());
		assertEquals(Integer.valueOf(120), copy.getNumberOfFeatures());

		// The outer response is built from the inner one and keeps the very same page object.
		MetadataResponseVO response = new MetadataResponseVO(new MetadataResponseVO(new Status(), page));
		assertSame(page, response.getMetadata());

		ParameterRangeVO range = new ParameterRangeVO();
		range.copy(new ParameterRangeVO(-2.0, 40.0));
		assertEquals(40.0, range.getMaxValue());
	}

	@Test
	public void featureTypeOutsideTheEnumIsKept() {
		SubsettedFeatureCollectionMetadataVO metadata = new SubsettedFeatureCollectionMetadataVO();

		// "GRID" is not a FeatureType constant, yet it is stored as it is.
		metadata.setFeatureType("GRID");

		assertEquals("GRID", metadata.getFeatureType());
		// A metadata with no phenomenon gives an empty map rather than null.
		assertTrue(metadata.getPhenomenonsAsMap().isEmpty());
	}

	@Test
	public void axisNameIsCaseSensitive() {
		assertSame(SpatioTemporalAxisNames.Z, SpatioTemporalAxisNames.fromString("Z"));
		// Only the exact upper-case name matches, so a lower-case "x" throws.
		assertThrows(IllegalArgumentException.class, () -> SpatioTemporalAxisNames.fromString("x"));
	}
}
