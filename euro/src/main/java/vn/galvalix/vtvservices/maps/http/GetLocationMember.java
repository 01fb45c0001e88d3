/*
 * Declares a Retrofit interface that POSTs a raw request body to /register and maps the reply to a
 * Response.
 */
package vn.galvalix.vtvservices.maps.http;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvservices.model.Response;

public class GetLocationMember {

	interface IMemberLocation{
		@POST("/register")
		Response getData(@Body TypedInput object);
	}
}
