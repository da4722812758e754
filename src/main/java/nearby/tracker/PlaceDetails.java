package nearby.tracker;

import com.google.api.client.util.Key;

import java.io.Serializable;

/**
 * A class representing view place details request response
 * 
 */
public class PlaceDetails implements Serializable {

	@Key
	public String status;

	@Key
	public Place result;

	/**
	 * Falls back to Object's text when no result was parsed.
	 */
	@Override
	public String toString() {
		if (result != null) {
			return result.toString();
		}
		return super.toString();
	}
}
