/*
 * Data holders for a report. The outer bean carries an app key, a type and its content as a
 * String, while the nested Content type groups the possible payloads. Each Content constructor
 * sets the app key and id plus exactly one of event, performance, bug or netWork, leaving the
 * other three null. Performance nests a Net pair of up and down values built from its own
 * constructor arguments.
 */
package com.brivitro.framework.zmas.power.bean;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class PowerBean {

    public PowerBean(String appKey, String type, String content) {
        this.appKey = appKey;
        this.type = type;
        this.content = content;
    }

    public String appKey;

    public String type;

    /**
     * Typed as String rather than Content, so a Content payload has to be turned into text before
     * it is stored here.
     */
    public String content;

    public static class Content {

        public long id;

        public String appKey;

        public Content(String appKey, long id, Event event) {
            this.appKey = appKey;
            this.id = id;
            this.event = event;
        }

        public Content(String appKey, long id, Performance performance) {
            this.appKey = appKey;
            this.id = id;
            this.performance = performance;
        }

        public Content(String appKey, long id, Bug bug) {
            this.appKey = appKey;
            this.id = id;
            this.bug = bug;
        }

        public Content(String appKey, long id, NetWork netWork) {
            this.appKey = appKey;
            this.id = id;
            this.netWork = netWork;
        }

        public Event event;

        public Performance performance;

        public static class Performance {
            public Performance(int fps, float memory, float cpu, long up, long down) {
                this.fps = fps;
                this.memory = memory;
                this.cpu = cpu;
                // The up and down arguments are not kept on Performance itself but wrapped in a
                // new Net, so net is never null after this constructor.
                this.net = new Performance.Net(up, down);
            }

            public static class Net {
                public Net(long up, long down) {
                    this.up = up;
                    this.down = down;
                }

                public long up;

                public long down;
            }

            public int fps;

            public float memory;

            public float cpu;

            public Net net;
        }

        public static class Event {
            public Event(String page, long time) {
                this.page = page;
                this.time = time;
            }

            /**
             * Sets only image, leaving page null and time 0, so image events and page events can
             * be told apart by which fields are set.
             */
            public Event(String image) {
                this.image = image;
            }

            public String page;

            public long time;

            public String image;
        }

        public Bug bug;

        public static class Bug {

            public Bug(String content, String url) {
                this.content = content;
                this.url = url;
            }

            public String content;

            public String url;
        }

        public NetWork netWork;

        /**
         * Has no constructor of its own, so every field starts at null or zero and is assigned
         * after creation; body and result are typed Object and take any value.
         */
        public static class NetWork {

            public String method;

            public long costTime;

            public long createTime;

            public int success;

            public int size;

            public Object body;

            public Object result;

            public String url;

            public Map<String, String> responseHeader;

            public Map<String, String> requestHeaders;
        }
    }
}
