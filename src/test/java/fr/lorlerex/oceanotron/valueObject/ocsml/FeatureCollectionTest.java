/*
 * Checks that a FeatureCollection keeps its features in the order they were added. Its iterator
 * and its getNextFeature cursor advance separately, and size counts the features. It also checks
 * that a FeatureResponseVO copy shares the status and feature objects, and how an empty collection
 * behaves.
 */
package fr.lorlerex.oceanotron.valueObject.ocsml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fr.lorlerex.oceanotron.valueObject.csml.AbstractFeature;

import java.util.ArrayList;
import java.util.Iterator;

import org.junit.Test;

public class FeatureCollectionTest {

	@Test
	public void featuresAreAddedIteratedAndTakenInOrder() {
		AbstractFeature first = new OceanotronPointFeatureVO();
		AbstractFeature second = new OceanotronPointFeatureVO();
		FeatureCollection collection = new FeatureCollection();
		collection.addFeature(first);
		collection.addFeature(second);

		assertEquals(2, collection.size());
		Iterator<AbstractFeature> iterator = collection.iterator();
		assertSame(first, iterator.next());
		assertSame(second, iterator.next());

		// Iterating above did not move the getNextFeature cursor, so taking features still starts
		// at the first one.
		assertTrue(collection.hasNextFeature());
		assertSame(first, collection.getNextFeature());
		assertSame(second, collection.getNextFeature());
		// After two takes there is nothing left to take.
		assertFalse(collection.hasNextFeature());

		FeatureResponseVO response = new FeatureResponseVO(new Status(), first);
		FeatureResponseVO copy = new FeatureResponseVO();
		copy.copy(response);
		assertSame(response.getStatus(), copy.getStatus());
		assertSame(first, copy.getFeature());
	}

	@Test
	public void emptyCollectionHasNothingToTake() {
		assertEquals(0, new FeatureCollection().size());
		assertFalse(new FeatureCollection().hasNextFeature());

		FeatureCollection empty = new FeatureCollection(new ArrayList<AbstractFeature>());
		// Taking from an empty list throws rather than returning null, so callers check
		// hasNextFeature first.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> empty.getNextFeature());
	}
}
