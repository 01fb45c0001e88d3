/*
 * Runs the app's service classes against an EuroApiServer started once for the class.
 * BaseRetrofit.API_BASE_PROPERTY is set to the server's base URL in @BeforeClass, so it is in
 * place before any test builds a service. The tests check the JSON that toJson builds, paging and
 * search, one day's guide, the envelope codes of version, stream and error replies, a mark round
 * trip checked through the gallery list, and push registration. Services are taken through
 * getInstance with the Robolectric application as context.
 */
package vn.galvalix.vtvgo.euro.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import stubs.server.EuroApiServer;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.param.MarkUDParam;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.model.epj.param.EpjHeaderModel;
import vn.galvalix.vtvgo.euro.model.infovideo.param.InfoVideoParam;
import vn.galvalix.vtvgo.euro.model.mygallery.param.MyGalleryParamModel;
import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;
import vn.galvalix.vtvgo.euro.model.search.param.SearchParamModel;
import vn.galvalix.vtvgo.euro.model.url.stream.UrlModel;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel.CONTENT_TYPE;
import vn.galvalix.vtvgo.euro.model.version.param.VersionParamModel;
import vn.galvalix.vtvgo.euro.model.vod.param.VodParamModel;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.param.VODPlaylistDetailParam;
import vn.galvalix.vtvservices.gcm.RegisterDeviceVo;
import vn.galvalix.vtvservices.gcm.RegisterVTVPush;
import vn.galvalix.vtvservices.model.Response;

/**
 * The app's services against the stand-in API server, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesTest {
    private static EuroApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new EuroApiServer();
        // Port 0 lets the OS choose a free port; getBaseUrl then reports the one it chose.
        server.start(0);
        System.setProperty(BaseRetrofit.API_BASE_PROPERTY, server.getBaseUrl());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void toJsonTypesEachFieldUnderItsKeyAndNamesTheCall() throws Exception {
        // toJson takes the params and a path; the checks below expect numeric params as JSON
        // numbers, string params as strings, and the path under the "path" key.
        JsonObject json = new JsonParser().parse(new VODPlaylistDetailService(context())
                .toJson(new VODPlaylistDetailParam(11, 2), "/api/vod/VgoVodPlaylistDetail")).getAsJsonObject();
        assertEquals(11, json.get("playlist_id").getAsJsonPrimitive().getAsNumber().intValue());
        assertTrue(json.get("page").getAsJsonPrimitive().isNumber());
        assertEquals("/api/vod/VgoVodPlaylistDetail", json.get("path").getAsString());

        JsonObject search = new JsonParser().parse(new SearchService(context())
                .toJson(new SearchParamModel("gol", 3, 1), "/p")).getAsJsonObject();
        assertTrue(search.get("key").getAsJsonPrimitive().isString());
        assertEquals(3, search.get("id_content").getAsInt());
    }

    @Test
    public void pagesAndSearchesFollowTheRequest() throws Exception {
        List<Long> ids = new ArrayList<>();
        // Three pages together must give ten distinct ids; the same id on two pages means the page
        // number was not followed.
        for (int page = 1; page <= 3; page++) {
            for (vn.galvalix.vtvgo.euro.model.vod.services.Result r
                    : VodService.getInstance(context()).getHomepage(new VodParamModel(page))) {
                assertTrue("page " + page + " repeats " + r.getVodId(), !ids.contains(r.getVodId()));
                ids.add(r.getVodId());
            }
        }
        assertEquals(10, ids.size());

        List<vn.galvalix.vtvgo.euro.model.search.services.Result> hits = SearchService.getInstance(context())
                .searchVod(new SearchParamModel("toan canh", 3, 1)).getResult();
        assertEquals(3, hits.size());
        for (vn.galvalix.vtvgo.euro.model.search.services.Result hit : hits) {
            assertTrue(hit.getVodTitle(), hit.getVodTitle().contains("toàn cảnh"));
        }
    }

    @Test
    public void guideOfTheDaySent() throws Exception {
        List<EpjModel> guide = EpgService.getInstance(context())
                .getEpg(new EpjHeaderModel(2, new GregorianCalendar(2016, 5, 12, 12, 0).getTime()));
        assertEquals(4, guide.size());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        for (EpjModel programme : guide) {
            assertEquals("2016-06-12", day.format(programme.getStartTime()));
        }
    }

    @Test
    public void okEnvelopeGivesTheResult() throws Exception {
        // The version is read from the result inside the OK envelope; 3 is the value the server is
        // expected to send.
        assertEquals(3L, VersionService.getInstance(context()).getVersion(new VersionParamModel()).getVersion());
    }

    @Test
    public void streamLinkIsAnHlsMasterWithSeveralVariants() throws Exception {
        UrlModel model = UrlStreamService.getInstance(context()).getStreamUrl(101, CONTENT_TYPE.VOD);
        assertEquals(200L, model.getCode());
        String master;
        // The first link is read as text. Splitting on #EXT-X-STREAM-INF gives more than three
        // pieces only when the tag appears at least three times, once for each variant.
        try (InputStream in = new URL(model.getLinks().get(0)).openStream()) {
            master = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(master, master.split("#EXT-X-STREAM-INF").length > 3);
    }

    @Test
    public void premiumStreamPassesCode9999AndItsMessage() throws Exception {
        // This call returns normally with code 9999, no links and a non-empty message; the error
        // case below throws instead.
        UrlModel model = UrlStreamService.getInstance(context()).getStreamUrl(105, CONTENT_TYPE.VOD);
        assertEquals(9999L, model.getCode());
        assertTrue(model.getLinks().isEmpty());
        assertTrue(model.getMessage().length() > 0);
    }

    @Test
    public void errorCodeThrowsTheServerMessage() throws Exception {
        // Id 999 gets an error code back; both services must throw, and the exception message must
        // include 999.
        try {
            InfoVideoServices.getInstance(context()).getInfoVideo(new InfoVideoParam(3, 999));
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("999"));
        }
        try {
            UrlStreamService.getInstance(context()).getStreamUrl(999, CONTENT_TYPE.VOD);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("999"));
        }
    }

    /**
     * Only the single list returned for MyGalleryParamModel(3, 1) is searched, so an id that is
     * not in that list counts as unmarked.
     */
    private static boolean marked(long vodId) throws Exception {
        for (Result r : MyGalleryService.getInstance(context()).getMyGallery(new MyGalleryParamModel(3, 1))) {
            if (r.getVodId() == vodId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void markListShowsWhatMarkUpdatesAddAndRemove() throws Exception {
        MarkUpdateServices marks = MarkUpdateServices.getInstance(context());
        // Action 1 must add vod 203 to the gallery and action 2 must remove it. A second remove
        // must throw, so it is treated as an error and not as a no-op.
        assertEquals(200L, marks.updateMark(new MarkUDParam(1, 203, "Tây Ban Nha 1-0 Séc", 3)).getCode());
        assertTrue(marked(203));
        marks.updateMark(new MarkUDParam(2, 203, null, 3));
        assertTrue(!marked(203));
        try {
            marks.updateMark(new MarkUDParam(2, 203, null, 3));
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void pushRegistrationUsesTheSameClient() {
        // register returns a Response instead of throwing, and the string code "200" shows that
        // the request reached the same server as the other clients.
        RegisterDeviceVo vo = new RegisterDeviceVo(2, "euro", "device-1", "token-1", "1.0", "1465585200000", "abc");
        Response response = new RegisterVTVPush().register(vo);
        assertNotNull(response);
        assertEquals("200", response.getCode());
    }
}
