/*
 * Checks that a profile keeps its depth (z) record and each phenomenon's record aligned index by
 * index. The tests cover looking up a level by exact depth, replacing or appending one, removing
 * one, and clearing the feature with clean. Every test builds its own fixture through profile(),
 * so the changes one test makes never reach another.
 */
package fr.lorlerex.oceanotron.valueObject.ocsml;

import static fr.lorlerex.oceanotron.valueObject.Fixtures.PSAL;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.TEMP;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.measures;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.phenomenon;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.geotoolkit.geometry.DirectPosition2D;
import org.joda.time.DateTime;
import org.junit.Test;

public class ProfileFeatureTest {

	/** Temperature and salinity at 0, 10 and 20 m. */
	private OceanotronProfileFeatureVO profile() {
		// The z record holds the depths 0, 10 and 20 m, and each measure record set below has
		// three values in the same order, so index 1 means 10 m in every record.
		OceanotronProfileFeatureVO profile = new OceanotronProfileFeatureVO("p1", "profile", Double.class, null, null,
				new LinkedHashMap<String, String>(), new HashMap<String, RecordVO>(), null,
				new DirectPosition2D(-4.5, 48.3), new DateTime(2026, 12, 1, 6, 0), record("m", 0.0, 10.0, 20.0), null);
		profile.setMeasures(phenomenon(TEMP), record("degree_Celsius", 14.2, 13.8, 12.1));
		profile.setMeasures(phenomenon(PSAL), record("psu", 35.1, 35.2, 35.4));
		return profile;
	}

	@Test
	public void measuresAreFoundByDepthAndCleaned() {
		OceanotronProfileFeatureVO profile = profile();

		// Depth 10.0 sits at index 1, so the lookup returns the second value of each record: TEMP
		// 13.8 and PSAL 35.2.
		Map<String, MeasureVO> measures = profile.getMeasuresByZValue(10.0);

		assertEquals(13.8, measures.get(TEMP).getValue());
		assertEquals(35.2, measures.get(PSAL).getValue());

		// clean nulls the records, depths, location and time, so it runs only after the lookups
		// have been checked.
		profile.clean();
		assertNull(profile.getRecordVOs());
		assertNull(profile.getZValues());
		assertNull(profile.getLocation());
		assertNull(profile.getTime());
	}

	@Test
	public void levelIsReplacedOrAppendedInEveryRecord() {
		OceanotronProfileFeatureVO profile = profile();

		// Depth 10 already exists, so the level is overwritten in place; sizes stay at three, and
		// TEMP at 10 m becomes 9.9.
		profile.setMeasuresByZValue(new MeasureVO(10.0, null, null), measures(9.9, 36.0));
		assertEquals(3, profile.getMeasures(TEMP).getMeasureVOs().size());
		assertEquals(9.9, profile.getMeasuresByZValue(10.0).get(TEMP).getValue());

		// Depth 30 is new, so it is appended to the z record and to every phenomenon record,
		// growing each from three to four.
		profile.setMeasuresByZValue(new MeasureVO(30.0, null, null), measures(8.0, 35.6));
		assertEquals(4, profile.getZValues().getMeasureVOs().size());
		assertEquals(4, profile.getMeasures(PSAL).getMeasureVOs().size());
		assertEquals(35.6, profile.getMeasuresByZValue(30.0).get(PSAL).getValue());
	}

	@Test
	public void removingALevelShiftsTheDeeperOnes() {
		OceanotronProfileFeatureVO profile = profile();

		// Dropping index 0 everywhere shifts 10 m and TEMP 13.8 to index 0, while a lookup at 20 m
		// still finds PSAL 35.4.
		profile.removeMeasuresByZValue(0.0);

		assertEquals(10.0, profile.getZValues().getMeasureVOs().get(0).getValue());
		assertEquals(13.8, profile.getMeasures(TEMP).getMeasureVOs().get(0).getValue());
		assertEquals(35.4, profile.getMeasuresByZValue(20.0).get(PSAL).getValue());
	}

	@Test
	public void unknownDepthThrows() {
		OceanotronProfileFeatureVO profile = profile();

		// 5.0 lies between two levels, but no nearest level is chosen: both the lookup and the
		// removal need an exact depth and throw otherwise.
		assertThrows(IllegalArgumentException.class, () -> profile.getMeasuresByZValue(5.0));
		assertThrows(IllegalArgumentException.class, () -> profile.removeMeasuresByZValue(5.0));
	}
}
