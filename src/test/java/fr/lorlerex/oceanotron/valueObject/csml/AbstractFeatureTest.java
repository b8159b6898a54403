/*
 * Exercises the record and phenomenon bookkeeping of AbstractFeature through
 * OceanotronPointFeatureVO. Each record is kept under the standard name of its phenomenon, and
 * units, phenomena and optional metadata are read back by that name. The tests also cover what
 * copy shares, what clean clears, the result of setMeasures, and the exception for a name with no
 * record.
 */
package fr.lorlerex.oceanotron.valueObject.csml;

import static fr.lorlerex.oceanotron.valueObject.Fixtures.PSAL;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.TEMP;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.phenomenon;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fr.lorlerex.oceanotron.valueObject.ocsml.MeasureVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.OceanotronPointFeatureVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.RecordVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AbstractFeatureTest {

	@Test
	public void featureHoldsOneRecordPerPhenomenonWithItsUnit() {
		AbstractFeature feature = new OceanotronPointFeatureVO();
		RecordVO temperatures = record("degree_Celsius", 14.2, 13.8);
		feature.setMeasures(phenomenon(TEMP), temperatures);
		feature.setMeasures(phenomenon(PSAL), record("psu", 35.1, 35.2));
		feature.addToOptionalMetadataMap("pi_name", "Ana");
		// putAll adds project_name next to the pi_name already there and does not replace the map.
		feature.putAllToOptionalMetadataMap(Collections.singletonMap("project_name", "ARGO"));

		assertSame(temperatures, feature.getMeasures(TEMP));
		assertEquals("psu", feature.getUnitOfMeasure(PSAL));
		Map<String, String> units = new HashMap<String, String>();
		units.put(TEMP, "degree_Celsius");
		units.put(PSAL, "psu");
		assertEquals(units, feature.getUnitsOfMeasure());
		// Two distinct standard names leave two entries in the phenomenon map.
		assertEquals(2, feature.getPhenomenonsAsMap().size());
		assertEquals("Ana", feature.getOptionalMetadataMap().get("pi_name"));
		assertEquals("ARGO", feature.getOptionalMetadataMap().get("project_name"));

		OceanotronPointFeatureVO copy = new OceanotronPointFeatureVO();
		copy.copy(feature);
		// The copy holds the same record object and not a duplicate.
		assertSame(temperatures, copy.getMeasures(TEMP));

		// The measure is kept aside first because clean drops the feature's records, which leaves
		// no way to reach the measure afterwards.
		MeasureVO first = temperatures.getMeasureVOs().get(0);
		feature.clean();
		assertNull(feature.getRecordVOs());
		// Besides nulling the feature's records, clean also breaks the link from each measure to
		// its record and nulls the record's list of measures.
		assertNull(first.getRecordVO());
		assertNull(temperatures.getMeasureVOs());
	}

	@Test
	public void setMeasuresTellsWhetherItReplacedARecord() {
		AbstractFeature feature = new OceanotronPointFeatureVO();
		RecordVO newer = record("K", 287.3);

		// The first call returns false because no record existed yet for TEMP, and the second
		// returns true because it replaces one.
		assertFalse(feature.setMeasures(phenomenon(TEMP), record("degree_Celsius", 14.2)));
		assertTrue(feature.setMeasures(phenomenon(TEMP), newer));

		assertSame(newer, feature.getMeasures(TEMP));
		// With a single phenomenon the feature holds it unwrapped, so it is the same object as its
		// only map entry.
		assertSame(feature.getPhenomenon(), feature.getPhenomenonsAsMap().get(TEMP));
	}

	@Test
	public void unknownStandardNameThrows() {
		AbstractFeature feature = new OceanotronPointFeatureVO();
		feature.setMeasures(phenomenon(TEMP), record("degree_Celsius", 14.2));

		// Only TEMP has a record, so both lookups by PSAL throw.
		assertThrows(IllegalArgumentException.class, () -> feature.getMeasures(PSAL));
		assertThrows(IllegalArgumentException.class, () -> feature.getUnitOfMeasure(PSAL));
	}
}
