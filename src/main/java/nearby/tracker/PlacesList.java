package nearby.tracker;

import com.google.api.client.util.Key;

import java.io.Serializable;
import java.util.List;

/**
 * A class representing list of near by places
 * 
 */
public class PlacesList implements Serializable {

	@Key
	public String status;

	/**
	 * Null when the response had no results field.
	 */
	@Key
	public List<Place> results;

}
