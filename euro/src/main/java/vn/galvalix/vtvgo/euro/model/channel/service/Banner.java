/*
 * Holds one slider entry that Gson reads from JSON: an id, a link and an image link. Each field is
 * mapped from its snake_case key by @SerializedName and marked @Expose, so a Gson instance set to
 * honour @Expose still reads and writes it.
 */
package vn.galvalix.vtvgo.euro.model.channel.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {
    /**
     * This is a boxed Integer, so a missing slider_id stays null instead of becoming zero, and
     * callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("slider_id")
    private Integer sliderId;
    @Expose
    @SerializedName("slider_link")
    private String sliderLink;
    @Expose
    @SerializedName("slider_image_link")
    private String sliderImageLink;

    /**
     * @return The sliderId
     */
    public Integer getSliderId() {
        return sliderId;
    }

    /**
     * @param sliderId The slider_id
     */
    public void setSliderId(Integer sliderId) {
        this.sliderId = sliderId;
    }

    /**
     * @return The sliderLink
     */
    public String getSliderLink() {
        return sliderLink;
    }

    /**
     * @param sliderLink The slider_link
     */
    public void setSliderLink(String sliderLink) {
        this.sliderLink = sliderLink;
    }

    /**
     * @return The sliderImageLink
     */
    public String getSliderImageLink() {
        return sliderImageLink;
    }

    /**
     * @param sliderImageLink The slider_image_link
     */
    public void setSliderImageLink(String sliderImageLink) {
        this.sliderImageLink = sliderImageLink;
    }
}
