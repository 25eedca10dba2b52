package com.calnovex.cms.bean;

import java.io.Serializable;

/**
 * A news item read aloud by the voice-player bar (PlayerView): the title it shows, the content it speaks.
 */
public class VoiceBean implements Serializable {
    private String title;
    private String content;

    public VoiceBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
