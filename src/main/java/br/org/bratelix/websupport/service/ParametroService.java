/*
 * Fetches one Parametro by id through the repository's derived query; callers get null rather than
 * an empty Optional when the id is unknown.
 */
package br.org.bratelix.websupport.service;

import br.org.bratelix.websupport.model.domain.Parametro;
import br.org.bratelix.websupport.repository.ParametroRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ParametroService {

    @Autowired
    private ParametroRepository repository;

    public Parametro buscarPorId(Integer id) {
        return repository.findParametroById(id);
    }
}
