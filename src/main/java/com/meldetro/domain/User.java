/*
 * Holds a username and an age; only the username can change after construction, and the
 * no-argument constructor leaves age at 0.
 */
package com.meldetro.domain;

public class User {
	
	private String username;
	
	private int age;
	
	public User() {
	}
	
	public User(String username, int age) {
		this.username = username;
		this.age = age;
	}
	
	public String getUsername() {
		return username;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	public int getAge() {
		return age;
	}
	
}
