package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.galvalix.vtvgo.euro.http.MarkUpdateServices;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.param.MarkUDParam;

/** Job 6: my gallery lists what was added. */
@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {

    @After
    public void close() {
        Stage.close();
    }

    @Test
    public void listsWhatWasAdded() throws Exception {
        Stage.server();
        Stage.device();
        MarkUpdateServices.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .updateMark(new MarkUDParam(1, 102, "Anh 1-1 Nga: toàn cảnh", 3));
        MainActivity main = Stage.main(R.id.radio_tab4);
        RecyclerView marks = Stage.rows(main, 2131558669, 2);
        assertTrue(marks.getAdapter().getItemCount() > 0);
    }
}
