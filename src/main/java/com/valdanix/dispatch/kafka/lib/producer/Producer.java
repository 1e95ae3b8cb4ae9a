/*
 * Hands string-keyed records to the underlying producer held by the injected SimpleProcuder for
 * asynchronous sending. It passes one callback instance that logs any failure once the send
 * completes. Exceptions thrown by the send call itself are caught and logged, so callers of
 * produce never see a failure.
 */
package com.valdanix.dispatch.kafka.lib.producer;

import com.valdanix.util.kafka.producer.SimpleProcuder;

import org.apache.kafka.clients.producer.Callback;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Sends records asynchronously; send failures are only logged by the callback.
 */
@Service
public class Producer {

    private static final Logger LOGGER = LoggerFactory.getLogger(Producer.class);

    @Autowired
    private SimpleProcuder producer;

    /**
     * Every send shares this one instance; it keeps no fields, so a single object serves all
     * records.
     */
    private final ExceptionLogCallback callback = new ExceptionLogCallback();

    public void produce(ProducerRecord<String, String> pr) {
        LOGGER.info("[produce] - cr: {}", pr);
        long timeMs = System.currentTimeMillis();
        try {
            producer.getProducer().send(pr, callback);
            LOGGER.info("[produce] - cost[{}]", System.currentTimeMillis() - timeMs);
        } catch (Exception e) {
            // The exception is logged and swallowed, so produce returns normally and that record
            // is not sent.
            LOGGER.error("[produce] - exception: {}", e.toString(), e);
        }
    }

    private static class ExceptionLogCallback implements Callback {
        private static final Logger LOGGER = LoggerFactory.getLogger(ExceptionLogCallback.class);
        @Override
        public void onCompletion(RecordMetadata metadata, Exception exception) {
            // A null exception means the record was delivered, and success is not logged.
            if (exception != null) {
                // metadata may be null when the send failed
                LOGGER.error("kafka send msg error, topic: {}", metadata == null ? null : metadata.topic(), exception);
            }
        }
    }

}
