/*
 * Finds a file's responsible party by matching the given text against nome, returning an empty
 * Optional when none matches; ArquivoService passes an enum code here when it saves a file.
 */
package br.org.bratelix.websupport.service;

import br.org.bratelix.websupport.model.domain.ResponsavelArquivo;
import br.org.bratelix.websupport.repository.ResponsavelRepository;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResponsavelService {

    @Autowired
    private ResponsavelRepository repository;

    public Optional<ResponsavelArquivo> obterPorDescricao(String descricao) {
        return this.repository.findByNome(descricao);
    }
}
