package com.meldetro.courseshop;

import com.meldetro.domain.User;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Starts the course shop; the component scan of this package finds HomeController.
 */
@SpringBootApplication
public class CourseshopApplication {
	
	public static void main(String[] args) {
		SpringApplication.run(CourseshopApplication.class, args);
	}
	
	/**
	 * The bean HomeController.home looks up by the name "user".
	 */
	@Bean
	public User user() {
		return new User();
	}
	
}
