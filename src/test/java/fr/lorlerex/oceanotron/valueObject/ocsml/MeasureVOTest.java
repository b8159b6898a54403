/*
 * Tests how a MeasureVO reads and writes metadata by name. A name's position in the record's
 * metadata names picks the position of the value in the measure's own list. A value is missing and
 * read as null when the list is shorter than that position. A write is accepted when it replaces a
 * value or appends exactly at the end, and an unknown name is appended to the record together with
 * its value. A write that would leave a gap, or a measure with no record, is refused.
 */
package fr.lorlerex.oceanotron.valueObject.ocsml;

import static fr.lorlerex.oceanotron.valueObject.Fixtures.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class MeasureVOTest {

	private static final String FLAG = "quality_flag";
	private static final String UNCERTAINTY = "uncertainty";

	/** A measure whose record names quality_flag and uncertainty, holding only its flag 1. */
	private MeasureVO measure() {
		RecordVO record = record("degree_Celsius", 14.2);
		// The record names two metadata fields but the measure holds one value, so quality_flag is
		// 1 and uncertainty has no value yet.
		record.getRecordMetadataVO().getMetadataNames().addAll(Arrays.asList(FLAG, UNCERTAINTY));
		MeasureVO measure = record.getMeasureVOs().get(0);
		measure.getMetadataValues().add(1);
		return measure;
	}

	@Test
	public void metadataIsReadAndWrittenByTheRecordsNames() {
		MeasureVO measure = measure();

		assertEquals(1, measure.getMetadata(FLAG));
		assertTrue(measure.setMetadata(FLAG, 4));
		assertEquals(4, measure.getMetadata(FLAG));
		// A name the record does not list reads as null.
		assertNull(measure.getMetadata("accuracy"));
	}

	@Test
	public void missingValueIsNullUntilItIsAppended() {
		MeasureVO measure = measure();
		// Uncertainty is at index 1 while the list holds a single value, so it reads as null.
		assertNull(measure.getMetadata(UNCERTAINTY));

		// Index 1 equals the list size of 1, so the value is appended, giving [1, 0.01].
		assertTrue(measure.setMetadata(UNCERTAINTY, 0.01));

		assertEquals(0.01, measure.getMetadata(UNCERTAINTY));
		assertEquals(Arrays.<Object>asList(1, 0.01), measure.getMetadataValues());
	}

	@Test
	public void unknownNameIsAppendedWithItsValue() {
		MeasureVO measure = measure();
		measure.setMetadata(UNCERTAINTY, 0.01);

		// Accuracy would be at index 2, which equals the values size of 2, so both its name and
		// its value are appended.
		assertTrue(measure.setMetadata("accuracy", 0.1));

		assertEquals(Arrays.asList(FLAG, UNCERTAINTY, "accuracy"), measure.getRecordVO().getRecordMetadataVO().getMetadataNames());
		assertEquals(0.1, measure.getMetadata("accuracy"));
	}

	@Test
	public void valueAfterAMissingOneIsRefused() {
		MeasureVO measure = measure();
		measure.getMetadataValues().clear();

		// With no values left, index 1 would leave index 0 empty, so the write is refused.
		// Accuracy at index 2 is refused too, and its name is not added either.
		assertFalse(measure.setMetadata(UNCERTAINTY, 0.01));
		assertFalse(measure.setMetadata("accuracy", 0.1));

		assertEquals(Collections.emptyList(), measure.getMetadataValues());
		assertEquals(Arrays.asList(FLAG, UNCERTAINTY), measure.getRecordVO().getRecordMetadataVO().getMetadataNames());
		// A measure with no record and no values list refuses any write.
		assertFalse(new MeasureVO(14.2, null, null).setMetadata(FLAG, 1));
	}
}
