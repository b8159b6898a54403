/*
 * Checks that both the copy constructor and copy() of OceanotronPointFeatureVO carry over the
 * point's location, time, z, name and records, and that copy(null) changes nothing.
 */
package fr.lorlerex.oceanotron.valueObject.ocsml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.geotoolkit.geometry.DirectPosition2D;
import org.joda.time.DateTime;
import org.junit.Test;

public class PointFeatureTest {

	@Test
	public void pointKeepsLocationTimeAndZThroughItsCopies() {
		DirectPosition2D location = new DirectPosition2D(-4.5, 48.3);
		DateTime time = new DateTime(2026, 12, 1, 6, 0);
		OceanotronPointFeatureVO point = new OceanotronPointFeatureVO();
		point.setLocation(location);
		point.setTime(time);
		point.setZ(5.0);
		point.setName("buoy");

		OceanotronPointFeatureVO constructed = new OceanotronPointFeatureVO(point);
		OceanotronPointFeatureVO copied = new OceanotronPointFeatureVO();
		copied.copy(point);
		// The null copy leaves the values copied from point just before it.
		copied.copy(null);

		for (OceanotronPointFeatureVO copy : new OceanotronPointFeatureVO[] { constructed, copied }) {
			assertSame(location, copy.getLocation());
			// Ordinate 0 is the first constructor value, -4.5.
			assertEquals(-4.5, copy.getLocation().getOrdinate(0), 0);
			assertSame(time, copy.getTime());
			assertEquals(Double.valueOf(5.0), copy.getZ());
			assertEquals("buoy", copy.getName());
			// The copies share the point's own records object.
			assertSame(point.getRecordVOs(), copy.getRecordVOs());
		}
	}
}
