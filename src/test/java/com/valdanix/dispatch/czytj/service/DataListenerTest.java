package com.valdanix.dispatch.czytj.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.dispatch.DispatchTestBase;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.MessageBuilder;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class DataListenerTest extends DispatchTestBase {
    @Autowired
    RabbitTemplate rabbitTemplate;
    @Autowired
    DataListener listener;

    @BeforeEach
    void clearReceived() {
        // RECEIVED is static and shared by every test class on this context, so a leftover record
        // would be taken as this test's result.
        RECEIVED.clear();
    }

    /** Asserts the next record the endpoint received: its path and set fields, no others. */
    private static void assertReceived(String expected, String message) throws InterruptedException {
        // Both sides pass through fastjson parsing so that numbers compare with the same types,
        // and JSONObject equality fails on any missing or extra field. A poll that times out after
        // 20 seconds gives null, which fails the match.
        assertEquals(JSON.parseObject("{" + expected + "}"), JSON.parseObject(JSON.toJSONString(RECEIVED.poll(20, TimeUnit.SECONDS))), message);
    }

    private void publish(String queue, String json) {
        rabbitTemplate.send(queue, MessageBuilder.withBody(json.getBytes()).setContentType("application/json").build());
    }

    @Test
    void gpsMessageIsPostedToGpsUrl() throws Exception {
        // Through the queue, the listener runs apart from the test thread, hence the polling wait.
        // Here 120123456 becomes 120.123456, speed 655 becomes 65.5, and status 3 sets both flags.
        publish("hw_czytj", "{deviceId:'7',monitorTime:'2026-12-17 10:00:00',longitude:120123456,latitude:30500000,speed:655,direction:90,altitude:12,status:3}");
        assertReceived("path:'/gps',guid:'BB8087',gpsTime:'2026-12-17 10:00:00',gpsValid:true,gpsLongitude:120.123456,gpsLatitude:30.5,"
                + "gpsSpeed:65.5,gpsDirection:90,gpsAltitude:12,ignitionStatus:true,gpsStatus:true", null);
    }

    @Test
    void oilMessageIsPostedToOilUrl() throws Exception {
        // Depth 1550 is half of the full scale of 3100, so type 0 posts remainVal 50.0 with unit
        // '%'.
        publish("hw_youhao", "{deviceId:'8',monitorTime:'t',type:0,depth:1550}");
        assertReceived("path:'/oil',guid:'BB8088',gpsTime:'t',measureType:'0',remainVal:50.0,remainUnit:'%'", null);
    }

    @Test
    void statusSetsIgnitionAndGpsStatus() throws Exception {
        // status 7 is out of range and sets neither field
        String[][] cases = {{"0", ",ignitionStatus:false"}, {"1", ",ignitionStatus:true"}, {"2", ",ignitionStatus:false,gpsStatus:true"}, {"7", ""}};
        for (String[] c : cases) {
            listener.accessGps(("{deviceId:'g',monitorTime:'t',longitude:1000000,latitude:2000000,speed:3,status:" + c[0] + "}").getBytes());
            assertReceived("path:'/gps',guid:'BB808g',gpsTime:'t',gpsValid:true,gpsLongitude:1.0,gpsLatitude:2.0,gpsSpeed:0.3" + c[1], "status " + c[0]);
        }
    }

    @Test
    void oilTypeSetsMeasureFields() throws Exception {
        // type 5 posts the record with no measure fields
        String[][] cases = {{"1", ",measureType:'1',remainVal:1550.0,remainUnit:'mm'"}, {"5", ""}};
        for (String[] c : cases) {
            listener.accessOil(("{deviceId:'o',monitorTime:'t',depth:1550,type:" + c[0] + "}").getBytes());
            assertReceived("path:'/oil',guid:'BB808o',gpsTime:'t'" + c[1], "type " + c[0]);
        }
    }

    @Test
    void nonZeroRcThrowsWithErr() {
        Exception e = assertThrows(Exception.class, () -> listener.accessGps("{deviceId:'e',longitude:1,latitude:1,speed:1,status:0}".getBytes()));
        assertEquals("record 0 has no gpsTime", e.getMessage());
    }
}
