/*
 * Declares a Retrofit interface that POSTs a raw request body to getpoint.php and maps the reply
 * to Locations.
 */
package vn.galvalix.vtvservices.maps.http;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvservices.model.Locations;

public class GetLocations {
	
	interface IVTVLocation{
		@POST("/getpoint.php")
		Locations getLocation(@Body TypedInput object);
	}
}
