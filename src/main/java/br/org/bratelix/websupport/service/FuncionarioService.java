/*
 * Looks up a Funcionario by matching the given numMatricula against the usuarioId property, not a
 * field named after matricula. A missing employee comes back as an empty Optional.
 */
package br.org.bratelix.websupport.service;

import br.org.bratelix.websupport.model.domain.Funcionario;
import br.org.bratelix.websupport.repository.FuncionarioRepository;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FuncionarioService {

    @Autowired
    private FuncionarioRepository repository;

    public Optional<Funcionario> obterPelaMatricula(String numMatricula) {
        return repository.findByUsuarioId(numMatricula);
    }
}
