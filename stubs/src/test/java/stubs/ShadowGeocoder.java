/*
 * Stand-in for the device's geocoding service, which can't be had here: a Robolectric shadow of
 * android.location.Geocoder, registered in src/test/resources/robolectric.properties. It answers a
 * place name from the small list of places with coordinates in stubs/geocoder.tsv (the system
 * property geocoder.data names another list).
 */
package stubs;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class ShadowGeocoder {

	@Implementation
	protected static boolean isPresent() {
		return true;
	}

	/** The places whose name the query holds, or begins with the query; columns: name, country, lat, lng. */
	@Implementation
	protected List<Address> getFromLocationName(String locationName, int maxResults)
			throws IOException {
		String query = locationName.trim().toLowerCase(Locale.ROOT);
		List<Address> found = new ArrayList<Address>();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("geocoder.data",
				"stubs/geocoder.tsv")), StandardCharsets.UTF_8)) {
			String[] columns = line.split("\t");
			if (columns.length < 4 || found.size() >= maxResults) {
				continue;
			}
			String name = columns[0].toLowerCase(Locale.ROOT);
			if (!query.isEmpty() && (query.contains(name) || name.startsWith(query))) {
				Address address = new Address(Locale.getDefault());
				address.setAddressLine(0, columns[0]);
				address.setAddressLine(1, columns[1]);
				address.setCountryName(columns[1]);
				address.setLatitude(Double.parseDouble(columns[2]));
				address.setLongitude(Double.parseDouble(columns[3]));
				found.add(address);
			}
		}
		return found;
	}
}
