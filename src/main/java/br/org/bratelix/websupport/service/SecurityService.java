/*
 * Static helpers over SecurityContextHolder that return the UserSS principal placed there at
 * sign-in. getUser is the base that the other two methods build on.
 */
package br.org.bratelix.websupport.service;

import br.org.bratelix.websupport.config.security.UserSS;

import org.springframework.security.authentication.AuthenticationCredentialsNotFoundException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The user signed in on the current thread.
 */
public class SecurityService {

    private SecurityService() {
    }

    /**
     * Throws when nobody is signed in.
     */
    public static UserSS authenticated() {
        UserSS user = getUser();
        if (user == null) {
            throw new AuthenticationCredentialsNotFoundException("Usuário não autenticado.");
        }
        return user;
    }

    /**
     * Null when nobody is signed in.
     */
    public static UserSS getUser() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // The instanceof check turns anonymous or non-UserSS principals into null rather than a
        // ClassCastException.
        if (authentication != null && authentication.getPrincipal() instanceof UserSS) {
            return (UserSS) authentication.getPrincipal();
        }
        return null;
    }

    public static String getUserName() {
        UserSS user = getUser();
        // Gives the matrícula, since UserSS reports it as the username, not the CPF.
        return user == null ? null : user.getUsername();
    }
}
