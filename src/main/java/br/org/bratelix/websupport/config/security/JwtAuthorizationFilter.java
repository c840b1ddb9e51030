/*
 * Turns a Bearer token into a signed-in user before HTTP Basic runs. JwtUtil checks the token, the
 * CPF in its subject is loaded through UserDetailsService, and the result goes into the thread's
 * security context for the rest of the chain.
 */
package br.org.bratelix.websupport.config.security;

import br.org.bratelix.websupport.util.JwtUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Signs in the request whose "Authorization: Bearer" token is valid, as the user the token names;
 * any other request goes on as it came.
 */
public class JwtAuthorizationFilter extends OncePerRequestFilter {

    /**
     * The trailing space is part of the prefix, so the token is everything after it; a header with
     * another scheme, or "Bearer" with no space, is skipped.
     */
    private static final String BEARER = "Bearer ";

    private final JwtUtil jwtUtil;

    private final UserDetailsService userDetailsService;

    public JwtAuthorizationFilter(JwtUtil jwtUtil, UserDetailsService userDetailsService) {
        this.jwtUtil = jwtUtil;
        this.userDetailsService = userDetailsService;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String header = request.getHeader("Authorization");
        if (header != null && header.startsWith(BEARER)) {
            String token = header.substring(BEARER.length());
            // An invalid token is not rejected here. The request continues unauthenticated, and
            // the authorization rules or HTTP Basic decide the outcome, which is a 401 on
            // protected paths.
            if (jwtUtil.validToken(token)) {
                // The token is parsed a second time to read the CPF, which is used as the username
                // to look up.
                UserDetails user = userDetailsService.loadUserByUsername(jwtUtil.getCpf(token));
                // Credentials stay null because the token already proved identity; passing the
                // authorities marks the authentication token as authenticated.
                SecurityContextHolder.getContext().setAuthentication(
                        new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities()));
            }
        }
        // Reached whether or not a user was set, so this filter never ends a request itself.
        chain.doFilter(request, response);
    }
}
