package com.valdanix.dispatch;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

/**
 * Scans all of com.valdanix, so beans outside com.valdanix.dispatch are registered too.
 */
@ComponentScan("com.valdanix")
@SpringBootApplication
public class PhzhDispatchApplication {
	public static void main(String[] args) {
		SpringApplication.run(PhzhDispatchApplication.class, args);
	}
}
