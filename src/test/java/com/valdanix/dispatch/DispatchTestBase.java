package com.valdanix.dispatch;

import com.alibaba.fastjson.JSONObject;
import czytj.CzytjStub;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.springframework.amqp.core.Declarables;
import org.springframework.amqp.core.Queue;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.kafka.test.context.EmbeddedKafka;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The program's context shared by all tests: this machine's RabbitMQ and MariaDB, an in-process
 * Kafka broker, and the czytj stand-in on a free port, whose records (with their path) land in
 * RECEIVED.
 */
@SpringBootTest
@EmbeddedKafka(topics = "dispatch", bootstrapServersProperty = "spring.kafka.bootstrap-servers")
@Import(DispatchTestBase.Queues.class)
public abstract class DispatchTestBase {
    protected static final BlockingQueue<JSONObject> RECEIVED = new LinkedBlockingQueue<>();

    @DynamicPropertySource
    static void czytj(DynamicPropertyRegistry registry) throws Exception {
        String url = "http://127.0.0.1:" + CzytjStub.start(0, (path, record) -> RECEIVED.add(record.fluentPut("path", path))).getAddress().getPort();
        registry.add("czytj.gps", () -> url + "/gps");
        registry.add("czytj.oil", () -> url + "/oil");
    }

    @TestConfiguration
    static class Queues {
        @Bean
        Declarables queues() {
            return new Declarables(new Queue("hw_czytj"), new Queue("hw_youhao"));
        }
    }
}
