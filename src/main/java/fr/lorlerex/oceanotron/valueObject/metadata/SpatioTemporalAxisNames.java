/*
 * Keys the X, Y, Z and T axes; fromString uses valueOf, so names are case-sensitive and unknown
 * ones throw.
 */
package fr.lorlerex.oceanotron.valueObject.metadata;

import java.io.Serializable;

public enum SpatioTemporalAxisNames implements Serializable{

	
	X,
	Y,
	Z,
	T;
	
	public Object getValue() {
		return name();
	}

	public static SpatioTemporalAxisNames fromString(String name) {
		return SpatioTemporalAxisNames.valueOf(name);
	}
	
}
