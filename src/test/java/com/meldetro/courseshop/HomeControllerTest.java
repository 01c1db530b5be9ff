/*
 * Boots the whole application with a mock servlet layer and drives it through HTTP requests,
 * checking the root redirect and the view name, model attributes and rendered HTML of
 * /home/chao/7.
 */
package com.meldetro.courseshop;

import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;

@SpringBootTest
@AutoConfigureMockMvc
public class HomeControllerTest {
	
	@Autowired
	MockMvc mockMvc;
	
	@Test
	public void rootRedirectsToHome() throws Exception {
		mockMvc.perform(get("/"))
				.andExpect(status().is3xxRedirection())
				.andExpect(redirectedUrl("/home/chao/3"));
	}
	
	@Test
	public void homeRendersServerTimeAndUserRows() throws Exception {
		// Taken before the request so that the server time can be bounded from below.
		Date before = new Date();
		MvcResult result = mockMvc.perform(get("/home/chao/7").locale(Locale.FRANCE))
				.andExpect(status().isOk())
				.andExpect(view().name("home"))
				.andReturn();
		// Throws ClassCastException if the serverTime attribute is not a String.
		String serverTime = (String) result.getModelAndView().getModel().get("serverTime");
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.FRANCE);
		// The LONG format keeps only whole seconds, so the parsed time may fall up to a second
		// before before; the -1 bound allows that.
		long seconds = (dateFormat.parse(serverTime).getTime() - before.getTime()) / 1000;
		assertTrue(seconds >= -1 && seconds <= 5, serverTime);
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
		// "<tr>"; 113 means 112 user rows.
		String html = result.getResponse().getContentAsString();
		assertTrue(html.contains(serverTime));
		// the header row, then one row a user
		assertEquals(113, html.split("<tr>", -1).length - 1);
	}
	
	@Test
	public void modelUserHasNullUsername() throws Exception {
		// No locale is set here; this passes only while the model's user never gets a non-null
		// username.
		mockMvc.perform(get("/home/chao/7"))
				.andExpect(model().attribute("user", hasProperty("username", nullValue())));
	}
	
}
