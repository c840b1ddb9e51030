/*
 * Builds the application's security filter chain with no session and no CSRF check. Two endpoints
 * are open and every other request must be authenticated. The JWT filter sits ahead of
 * BasicAuthenticationFilter, so a valid Bearer token signs the request in before Basic credentials
 * are read.
 */
package br.org.bratelix.websupport.config.security;

import br.org.bratelix.websupport.service.imp.UserDetailServiceImp;
import br.org.bratelix.websupport.util.JwtUtil;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpMethod;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.www.BasicAuthenticationFilter;

/**
 * Stateless token API: HTTP Basic with CPF and password, checked through UserDetailServiceImp, or a
 * Bearer token issued by /v1/auth/refresh_token.
 */
@Configuration
public class SecurityConfiguration {

    /**
     * The PasswordEncoder bean is BCrypt, so stored passwords are expected as BCrypt hashes.
     */
    @Bean
    public PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }

    /**
     * The JWT filter is created with new rather than as a bean, from the two collaborators
     * injected into this method.
     */
    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http, JwtUtil jwtUtil, UserDetailServiceImp userDetailService) throws Exception {
        // With no session kept, each request must carry its own Basic credentials or Bearer token.
        // The permits match method and path together: only POST /v1/auth/valida-token and GET
        // /v2/api-docs pass without credentials.
        http.csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
                .and()
                .authorizeRequests()
                .antMatchers(HttpMethod.POST, "/v1/auth/valida-token").permitAll()
                .antMatchers(HttpMethod.GET, "/v2/api-docs").permitAll()
                .anyRequest().authenticated()
                .and()
                .httpBasic()
                .and()
                .addFilterBefore(new JwtAuthorizationFilter(jwtUtil, userDetailService), BasicAuthenticationFilter.class);
        return http.build();
    }
}
