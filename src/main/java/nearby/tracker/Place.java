/*
 * Plain data holder filled by the HTTP client's JSON parser; every field is marked @Key, so its
 * name must match the service's JSON key exactly, hence the underscores.
 */
package nearby.tracker;

import com.google.api.client.util.Key;

import java.io.Serializable;

/**
 * A place as the Places web service describes it, in a search result or a details response.
 */
public class Place implements Serializable {

	@Key
	public String name;

	@Key
	public String reference;

	@Key
	public String vicinity;

	@Key
	public String formatted_address;

	@Key
	public String formatted_phone_number;

	@Key
	public String website;

	@Key
	public String url;

	/**
	 * 0 when the reply has no rating.
	 */
	@Key
	public double rating;

	@Key
	public Geometry geometry;

	@Key
	public OpeningHours opening_hours;

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Nested types are Serializable too, since serializing a Place covers them.
	 */
	public static class Geometry implements Serializable {
		@Key
		public Location location;
	}

	public static class Location implements Serializable {
		@Key
		public double lat;

		@Key
		public double lng;
	}

	public static class OpeningHours implements Serializable {
		@Key
		public boolean open_now;
	}
}
