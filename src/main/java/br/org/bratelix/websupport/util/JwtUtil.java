/*
 * Builds HS512-signed tokens with the CPF as subject and nome and matricula claims, and reads them
 * back with the same secret. validToken and getCpf both go through getClaims, which turns any
 * parse failure into null.
 */
package br.org.bratelix.websupport.util;

import java.util.Date;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

/**
 * Issues and checks the HS512 tokens whose subject is the user's CPF.
 */
@Component
public class JwtUtil {

	@Value("${jwt.secret}")
	private String secret;

	/**
	 * Milliseconds added to the current time when a token is issued.
	 */
	@Value("${jwt.expiration}")
	private Long expiration;

	public String generateToken(String cpf, String nome, String matricula) {
		return Jwts.builder()
				.setSubject(cpf)
				.claim("nome", nome)
				.claim("matricula", matricula)
				.setExpiration(new Date(System.currentTimeMillis() + expiration))
				.signWith(SignatureAlgorithm.HS512, secret.getBytes())
				.compact();
	}

	/**
	 * False for a token that is malformed, signed with another key or expired.
	 */
	public boolean validToken(String token) {
		Claims claims = getClaims(token);
		// The parser already throws on an expired token, so this line adds the rule that a token
		// must carry both a subject and an expiry.
		return claims != null && claims.getSubject() != null && claims.getExpiration() != null
				&& new Date().before(claims.getExpiration());
	}

	public String getCpf(String token) {
		Claims claims = getClaims(token);
		return claims == null ? null : claims.getSubject();
	}

	private Claims getClaims(String token) {
		try {
			// The key is the secret's bytes in the platform charset, the same bytes generateToken
			// signs with.
			return Jwts.parser().setSigningKey(secret.getBytes()).parseClaimsJws(token).getBody();
		} catch (Exception e) {
			return null;
		}
	}
}
