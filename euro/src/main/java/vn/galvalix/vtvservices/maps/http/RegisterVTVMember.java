/*
 * Registers a member with a remote push service. The constructor builds one Retrofit adapter and
 * proxy per instance. registerMember then serializes a MemberService to UTF-8 JSON and sends it
 * synchronously, returning the parsed Response.
 */
package vn.galvalix.vtvservices.maps.http;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvservices.model.MemberService;
import vn.galvalix.vtvservices.model.Response;

public class RegisterVTVMember {
	interface IMemberRegister {
		@POST("/register")
		Response register(@Body TypedInput object);
		@POST("/updateStatusUser")
		Response updateStatus(@Body TypedInput object);
	}
	private RestAdapter restAdapter;
	private IMemberRegister memberRegister;
	
	public RegisterVTVMember() {
		// The adapter takes its HTTP client from BaseRetrofit.buildClient, so any timeouts or
		// headers set there apply to these calls.
		restAdapter = new RestAdapter.Builder()
				.setEndpoint("https://push.service.example/PushService/rest/mapsManager")
				.setClient(BaseRetrofit.buildClient())
				.build();
		memberRegister = restAdapter.create(IMemberRegister.class);
	}

	/**
	 * Blocks the calling thread until the reply arrives. On any exception it prints the stack
	 * trace and returns null, so callers must check for null.
	 */
	public Response registerMember(MemberService member) {
		Gson g = new Gson();
		String jsonParse = g.toJson(member);
		try {
			TypedByteArray typedBytesMessage = new TypedByteArray(
					"application/json", jsonParse.getBytes("UTF-8"));
			
			return memberRegister.register(typedBytesMessage);
		} 
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
