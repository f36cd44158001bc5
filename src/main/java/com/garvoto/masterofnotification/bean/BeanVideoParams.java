/*
 * Plain holder for one video's metadata, with a getter and setter per field. The video picker
 * fills path, duration, size and MIME type. The remaining fields are set only through their
 * setters.
 */
package com.garvoto.masterofnotification.bean;

public class BeanVideoParams {
    private int pv_id;
    private long pv_add_time;

    private String videoName;
    private String pv_video_type;
    private String pv_video_size;
    /**
     * Size and duration are kept as text; the picker fills them from numbers by string
     * concatenation.
     */
    private String pv_video_duration;

    /**
     * Local file path as returned by the picker, distinct from pv_video_url.
     */
    private String videoPath;
    private String pv_video_url;
    private String pv_video_logo;
    private String pv_video_probe_score;

    public int getPv_id() {
        return pv_id;
    }

    public void setPv_id(int pv_id) {
        this.pv_id = pv_id;
    }

    public long getPv_add_time() {
        return pv_add_time;
    }

    public void setPv_add_time(long pv_add_time) {
        this.pv_add_time = pv_add_time;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getPv_video_type() {
        return pv_video_type;
    }

    public void setPv_video_type(String pv_video_type) {
        this.pv_video_type = pv_video_type;
    }

    public String getPv_video_size() {
        return pv_video_size;
    }

    public void setPv_video_size(String pv_video_size) {
        this.pv_video_size = pv_video_size;
    }

    public String getPv_video_duration() {
        return pv_video_duration;
    }

    public void setPv_video_duration(String pv_video_duration) {
        this.pv_video_duration = pv_video_duration;
    }

    public String getPv_video_url() {
        return pv_video_url;
    }

    public void setPv_video_url(String pv_video_url) {
        this.pv_video_url = pv_video_url;
    }

    public String getPv_video_logo() {
        return pv_video_logo;
    }

    public void setPv_video_logo(String pv_video_logo) {
        this.pv_video_logo = pv_video_logo;
    }

    public String getPv_video_probe_score() {
        return pv_video_probe_score;
    }

    public void setPv_video_probe_score(String pv_video_probe_score) {
        this.pv_video_probe_score = pv_video_probe_score;
    }

    /**
     * Lists every field except pv_id and pv_add_time.
     */
    @Override
    public String toString() {
        return "BeanVideoParams{" +
                "videoName='" + videoName + '\'' +
                ", pv_video_type='" + pv_video_type + '\'' +
                ", pv_video_size='" + pv_video_size + '\'' +
                ", pv_video_duration='" + pv_video_duration + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", pv_video_url='" + pv_video_url + '\'' +
                ", pv_video_logo='" + pv_video_logo + '\'' +
                ", pv_video_probe_score='" + pv_video_probe_score + '\'' +
                '}';
    }
}
