/*
 * Serves as the primary UserDetailsService for Spring Security, loading a user by CPF through
 * UserRepository and turning the credential projection into a UserSS principal with an empty
 * authority set.
 */
package br.org.bratelix.websupport.service.imp;

import br.org.bratelix.websupport.config.security.UserSS;
import br.org.bratelix.websupport.model.projection.UserCredential;
import br.org.bratelix.websupport.repository.UserRepository;

import java.util.HashSet;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
@Primary
public class UserDetailServiceImp implements UserDetailsService {

    @Autowired
    private UserRepository userRepository;

    @Override
    public UserDetails loadUserByUsername(String cpf) {
        Optional<UserCredential> user = userRepository.findByCPF(cpf);
        // The inscricao field is parsed as a long, so a non-numeric value raises
        // NumberFormatException instead of UsernameNotFoundException. An absent user yields
        // UsernameNotFoundException carrying the CPF as its message.
        return user.map(u -> new UserSS(Long.parseLong(u.getInscricao()), u.getCPF(), u.getSenha(),
                u.getNome(), u.getMatricula(), new HashSet<>()))
                .orElseThrow(() -> new UsernameNotFoundException(cpf));
    }

}
