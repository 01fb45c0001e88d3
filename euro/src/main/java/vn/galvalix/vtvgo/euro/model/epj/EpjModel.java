package vn.galvalix.vtvgo.euro.model.epj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One programme of a channel's guide.
 */
public class EpjModel {
    @Expose
    @SerializedName("epj_id")
    private long id;
    @Expose
    @SerializedName("epj_title")
    private String title;
    @Expose
    @SerializedName("epj_detail")
    private String detail;
    /**
     * Start of the programme in milliseconds since the epoch.
     */
    @Expose
    @SerializedName("epj_start_time")
    private long startTime;
    /**
     * Day header of the guide: the start time on the first programme of a day, 0 on the others.
     */
    private long header;
    /**
     * Image addresses of the programme: none hides the thumbnail block of its guide row.
     */
    private List<Object> image = new ArrayList<Object>();

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getHeader() {
        return header;
    }

    public void setHeader(long header) {
        this.header = header;
    }

    public List<Object> getImage() {
        return image;
    }
}
