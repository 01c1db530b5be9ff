/*
 * A Spring MVC controller that sends the root path to a fixed home URL and renders the "home" view
 * there. The home handler formats the current time for the client's locale and looks up a bean
 * named "user" from the application context to print its age. It then builds a fixed in-memory
 * list of users and puts the time and the list into the model. Separately, a model-attribute
 * method gives every request this controller handles a new User whose username is null.
 */
package com.meldetro.courseshop;

import com.meldetro.domain.User;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Handles requests for the application home page.
 */
@Controller
public class HomeController {
	
	/**
	 * Spring calls this before each handler method in this controller and stores the result in the
	 * model under the name "user", which comes from the return type. It is a new object on every
	 * request and is not the "user" bean fetched from appContext in home().
	 */
	@ModelAttribute
	public User user() {
		User user = new User();
		// Sets username to null explicitly, whatever the no-argument constructor would otherwise
		// leave there.
		user.setUsername(null);
		return user;
	}
	
	/**
	 * Injected by field. home() uses it to look up a bean by name on each request rather than
	 * having that bean injected.
	 */
	@Autowired
	ApplicationContext appContext;
	
	private static final Logger logger = LoggerFactory.getLogger(HomeController.class);
	
	/**
	 * Redirects the root path to the home page.
	 */
	@GetMapping(path="/")
	public String chao() {
		// The "redirect:" prefix makes Spring send the browser a redirect instead of rendering a
		// view. The 3 only fills the {x} path segment, which home() never reads, so any single
		// segment value reaches the same handler.
		return "redirect:/home/chao/3";
	}
	
	/**
	 * {x} matches any one path segment and is not bound to a method parameter.
	 */
	@RequestMapping(value = "/home/chao/{x}", method = RequestMethod.GET)
	public String home(Locale locale, Model model, HttpServletRequest request) {
		// Spring resolves the Locale argument from the request through its LocaleResolver; by
		// default that uses the Accept-Language header.
		logger.info("Welcome home! The client locale is {}.", locale);
		
		Date date = new Date();
		// Uses LONG style for both the date part and the time part, localized to the client
		// locale, so the text and layout of serverTime change with the browser's language.
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, locale);
		
		String formattedDate = dateFormat.format(date);

		// Looks up the bean by name on each call. This throws if no bean named "user" is defined,
		// and the cast fails if that bean is not a User.
		User userBean = (User) appContext.getBean("user");
		
		// Writes to standard output, not through the logger, so this value does not appear in the
		// logging configuration's output.
		System.out.println(userBean.getAge());

		// Built fresh on each request, so no list state is shared between requests or threads.
		List<User> userList = new ArrayList<>();
		
		// Adds 112 entries in eight identical blocks of 14: six names each added twice, then
		// "george wells" twice. The list keeps every duplicate in insertion order.
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("george wells", 33));
		userList.add(new User("george wells", 33));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("george wells", 33));
		userList.add(new User("george wells", 33));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("george wells", 33));
		userList.add(new User("george wells", 33));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("george wells", 33));
		userList.add(new User("george wells", 33));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("george wells", 33));
		userList.add(new User("george wells", 33));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("george wells", 33));
		userList.add(new User("george wells", 33));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("george wells", 33));
		userList.add(new User("george wells", 33));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("alex morgan", 12));
		userList.add(new User("bella stone", 14));
		userList.add(new User("carl reed", 45));
		userList.add(new User("dana fox", 23));
		userList.add(new User("eric lane", 44));
		userList.add(new User("fiona hart", 12));
		userList.add(new User("george wells", 33));
		userList.add(new User("george wells", 33));
		
		// The view reads these two model keys, so renaming either one means changing the template
		// to match.
		model.addAttribute("serverTime", formattedDate);
		model.addAttribute("userList", userList);
		
		
		// The logical view name "home" is turned into a template by the application's view
		// resolver. The model holds serverTime, userList and the "user" attribute from user().
		return "home";
	}
		
}
