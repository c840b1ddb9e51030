package br.org.bratelix.websupport.config.security;

import java.util.Collection;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

import lombok.Getter;

/**
 * The signed-in user. It signs in with the CPF, but its username is the matrícula, which reports
 * show as the attendant's and the protocol service takes as the user id.
 */
@Getter
public class UserSS implements UserDetails {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String cpf;
    private String senha;
    private String nome;
    private String matricula;
    private Set<? extends GrantedAuthority> authorities;

    public UserSS(Long id, String cpf, String senha, String nome, String matricula, Set<? extends GrantedAuthority> authorities) {
        this.id = id;
        this.cpf = cpf;
        this.senha = senha;
        this.nome = nome;
        this.matricula = matricula;
        this.authorities = authorities;
    }

    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        return authorities;
    }

    @Override
    public String getPassword() {
        return senha;
    }

    /**
     * Returns the matrícula, not the CPF used to sign in, so every caller of getUsername() gets
     * the matrícula.
     */
    @Override
    public String getUsername() {
        return matricula;
    }

    /**
     * All four flags are always true, so no account is ever refused as expired, locked or
     * disabled.
     */
    @Override
    public boolean isAccountNonExpired() {
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
