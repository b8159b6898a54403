/*
 * Tests a point series whose time record at hours 0, 1 and 2 lines up by position with the TEMP
 * and PSAL records. A lookup finds the index of the given time in the time record and takes the
 * measure at that index from every record. Setting a time replaces the values at its index, or
 * appends to all records when the time is new. Removing a time drops that index everywhere, and a
 * time not present throws.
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
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class PointSeriesFeatureTest {

	private static DateTime hour(int hour) {
		// Only the hour varies and the zone is fixed to UTC, so calls with the same hour give
		// equal DateTime values.
		return new DateTime(2026, 12, 1, hour, 0, DateTimeZone.UTC);
	}

	/** Temperature and salinity at 0, 1 and 2 o'clock. */
	private OceanotronPointSeriesFeatureVO series() {
		OceanotronPointSeriesFeatureVO series = new OceanotronPointSeriesFeatureVO("s1", "mooring", Double.class, null, null,
				new LinkedHashMap<String, String>(), new HashMap<String, RecordVO>(), null,
				new DirectPosition2D(-4.5, 48.3), 5.0, record(null, hour(0), hour(1), hour(2)), null);
		series.setMeasures(phenomenon(TEMP), record("degree_Celsius", 14.2, 13.8, 12.1));
		series.setMeasures(phenomenon(PSAL), record("psu", 35.1, 35.2, 35.4));
		return series;
	}

	@Test
	public void measuresAreFoundByTimeAndCleaned() {
		OceanotronPointSeriesFeatureVO series = series();

		// hour(1) is at index 1, which selects 13.8 and 35.2.
		Map<String, MeasureVO> measures = series.getMeasuresByTimeValue(hour(1));

		assertEquals(13.8, measures.get(TEMP).getValue());
		assertEquals(35.2, measures.get(PSAL).getValue());

		// Besides the records, clean also nulls the time values, the location and z.
		series.clean();
		assertNull(series.getRecordVOs());
		assertNull(series.getTimeValues());
		assertNull(series.getLocation());
		assertNull(series.getZ());
	}

	@Test
	public void timeIsReplacedOrAppendedInEveryRecord() {
		OceanotronPointSeriesFeatureVO series = series();

		// Hour 1 already exists, so its values are replaced in place and each record keeps 3
		// measures.
		series.setMeasuresByTimeValue(new MeasureVO(hour(1), null, null), measures(9.9, 36.0));
		assertEquals(3, series.getMeasures(TEMP).getMeasureVOs().size());
		assertEquals(9.9, series.getMeasuresByTimeValue(hour(1)).get(TEMP).getValue());

		// Hour 3 is new, so it is appended to the time record and to every measure record,
		// bringing each to 4.
		series.setMeasuresByTimeValue(new MeasureVO(hour(3), null, null), measures(8.0, 35.6));
		assertEquals(4, series.getTimeValues().getMeasureVOs().size());
		assertEquals(4, series.getMeasures(PSAL).getMeasureVOs().size());
		assertEquals(35.6, series.getMeasuresByTimeValue(hour(3)).get(PSAL).getValue());
	}

	@Test
	public void removingATimeShiftsTheLaterOnes() {
		OceanotronPointSeriesFeatureVO series = series();

		series.removeMeasuresByTimeValue(hour(0));

		// Removing index 0 shifts everything, so hour 1 and 13.8 now come first, and hour 2, now
		// at index 1, still maps to 35.4.
		assertEquals(hour(1), series.getTimeValues().getMeasureVOs().get(0).getValue());
		assertEquals(13.8, series.getMeasures(TEMP).getMeasureVOs().get(0).getValue());
		assertEquals(35.4, series.getMeasuresByTimeValue(hour(2)).get(PSAL).getValue());
	}

	@Test
	public void unknownTimeThrows() {
		OceanotronPointSeriesFeatureVO series = series();

		// Hour 5 is not in the time record, so both the lookup and the removal throw.
		assertThrows(IllegalArgumentException.class, () -> series.getMeasuresByTimeValue(hour(5)));
		assertThrows(IllegalArgumentException.class, () -> series.removeMeasuresByTimeValue(hour(5)));
	}
}
